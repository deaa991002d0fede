/*
 * Each test writes an optional config.yml into a temporary folder, builds a Server over that
 * folder, loads the plugin from target/classes and joins two players. It then types console lines
 * and compares the text that comes back. A reward is checked twice: once in the chat line sent to
 * the killer, and once in the balance a later money line reports. That way a test tells the
 * message apart from the deposit. JUnit makes a fresh folder and instance per test, so no state
 * passes between tests.
 */
package me.obvador.KillerMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 005 on the server stand-in, loaded from its plugin.yml, driven by console lines.
 */
public class KillerMoneyTest {

	private static final String PREFIX = "\u00a76[KillerMoney]\u00a7r ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	private File config() {
		return new File(folder.getRoot(), "plugins/KillerMoney/config.yml");
	}

	/**
	 * The YAML is written before the server exists, so the plugin sees it when it is enabled. With
	 * null no file is written, and the plugin is expected to create the default itself. The
	 * returned text is the enable output plus both join lines, which the first test searches for
	 * the Vault message.
	 */
	private String start(String config) throws IOException {
		if (config != null) {
			config().getParentFile().mkdirs();
			Files.write(config().toPath(), config.getBytes());
		}
		server = new Server(folder.getRoot());
		return server.load(new File("target/classes")) + server.type("join alice") + server.type("join bob");
	}

	@Test
	public void enableWritesTheDefaultConfigAndHooksVault() throws IOException {
		String out = start(null);
		assertTrue(out, out.contains("[KillerMoney] - Vault hooked"));
		assertTrue(config().isFile());
		assertEquals("[KillerMoney] - Stopped\n", server.type("stop"));
	}

	@Test
	public void rangeRewardIsInsideTheRangeAndDeposited() throws IOException {
		start(null);
		// The amount is captured as digits, a dot and one or two decimals, such as 2.5 or 1.37.
		// Using matches() on the whole line also rules out any extra output.
		Matcher paid = Pattern.compile("\\[alice\\] " + Pattern.quote(PREFIX)
				+ "\u00a7aYou earned \u00a7e(\\d*\\.\\d{1,2}) coins\u00a7a for killing a pig, alice!\n").matcher(server.type("kill alice PIG"));
		assertTrue(paid.matches());
		double amount = Double.parseDouble(paid.group(1));
		// The default pig reward is expected to lie between 1 and 3 inclusive. The balance must
		// then equal the printed amount exactly, so the deposit cannot carry more decimals than
		// the message shows.
		assertTrue(amount >= 1 && amount <= 3);
		assertEquals("alice has " + amount + "\n", server.type("money alice"));
	}

	@Test
	public void negativeTypeChargesTheKillerAndMinAboveMaxTakesNothing() throws IOException {
		// Villager is negative with a fixed 2, so the killer is charged 2. Cow has MinMoney 5
		// above MaxMoney 2, which must produce the config error and no charge.
		start("Villager:\n  Negative: true\n  MinMoney: 2\n  MaxMoney: 2\nCow:\n  Negative: true\n  MinMoney: 5\n  MaxMoney: 2\n");
		// The balance starts at 100 so that a charge shows as a drop: 100 - 2 = 98.0, because only
		// the villager charge applies.
		server.type("money alice 100");
		assertEquals("[alice] " + PREFIX + "\u00a7cYou lost \u00a7e2.0 coins\u00a7c for killing a villager, alice!\n",
				server.type("kill alice VILLAGER"));
		assertEquals("[alice] " + PREFIX + "\u00a7cMinMoney is greater than MaxMoney in the config!\n", server.type("kill alice COW"));
		assertEquals("alice has 98.0\n", server.type("money alice"));
	}

	@Test
	public void spawnerAndEggMobsPayNothingUnderDisableSpawnerFarming() throws IOException, ReflectiveOperationException {
		start(null);
		// The three spawns are taken to get the numbers 1, 2 and 3 that the kill lines use. Only
		// the NATURAL cow should pay.
		server.type("spawn COW SPAWNER");
		server.type("spawn COW SPAWNER_EGG");
		server.type("spawn COW NATURAL");
		assertEquals("", server.type("kill alice 1") + server.type("kill alice 2"));
		assertTrue(server.type("kill alice 3").contains("for killing a cow"));
		// The public static spawnedMobs list is read by reflection; get(null) works only on a
		// static field. The list must be empty after the kills, so tracked mobs are dropped once
		// they die.
		assertTrue(((List<?>) server.getPluginManager().getPlugin("KillerMoney").getClass().getField("spawnedMobs").get(null)).isEmpty());
	}

	@Test
	public void noPayInADisabledWorldInsideAnArenaOrWithoutGetcash() throws IOException {
		// Three separate refusals are set up here. Carol stands in the disabled world_nether,
		// alice joins an arena with the ma command, and bob loses killermoney.getcash. Each kills
		// a pig, and every balance must stay 0.0.
		start("DisableOnThisWorlds: world_nether\n");
		server.type("join carol world_nether");
		server.type("as alice ma join");
		server.type("perm bob killermoney.getcash false");
		assertEquals("", server.type("kill carol PIG") + server.type("kill alice PIG") + server.type("kill bob PIG"));
		assertEquals("carol has 0.0\nalice has 0.0\nbob has 0.0\n",
				server.type("money carol") + server.type("money alice") + server.type("money bob"));
	}

	@Test
	public void killingYourselfPaysNothing() throws IOException {
		start(null);
		// A self-kill must print nothing. The default reward for a player kill is expected to be
		// 10.0.
		assertEquals("", server.type("kill alice alice"));
		assertEquals("[alice] " + PREFIX + "\u00a7aYou earned \u00a7e10.0 coins\u00a7a for killing bob, alice!\n",
				server.type("kill alice bob"));
	}

	@Test
	public void aCurrencyWithADollarSignPrintsAsWritten() throws IOException {
		start("Currency: \"&e$\"\n");
		assertEquals("[alice] " + PREFIX + "\u00a7aYou earned \u00a7e10.0 \u00a7e$\u00a7a for killing bob, alice!\n",
				server.type("kill alice bob"));
	}

	@Test
	public void sendMessageWhenEarnMoneyFalsePaysSilently() throws IOException {
		// Messages are turned off, but the 10.0 deposit must still happen.
		start("SendMessageWhenEarnMoney: false\n");
		assertEquals("", server.type("kill alice bob"));
		assertEquals("alice has 10.0\n", server.type("money alice"));
	}

	@Test
	public void reloadNeedsThePermissionAboutAnswersAndNoArgumentGivesTheUsage() throws IOException {
		start(null);
		// Alice is given no permission or operator status, so reload is refused.
		assertEquals("[alice] " + PREFIX + "\u00a7cYou have no permission to do that.\n",
				server.type("as alice killermoney reload"));
		// The file is overwritten after enable, so only the reload below can bring in the fixed
		// 4.0 player reward.
		Files.write(config().toPath(), "Player:\n  MinMoney: 4\n  MaxMoney: 4\n".getBytes());
		assertEquals("[console] " + PREFIX + "\u00a7aConfig reloaded.\n", server.type("killermoney reload"));
		server.type("kill alice bob");
		assertEquals("alice has 4.0\n", server.type("money alice"));
		assertEquals("[console] " + PREFIX + "KillerMoney! - Get cash for kill!\n[console] " + PREFIX
				+ "Plugin programmer: plugin_author\n[console] " + PREFIX + "E-mail contact: author@mail.example\n",
				server.type("killermoney about"));
		// With no argument, the usage line is sent without the prefix.
		assertEquals("[console] /killermoney [reload|about]\n", server.type("killermoney"));
	}
}
