/*
 * Loads the compiled plugin into a Server over a temporary folder, drives it with console lines,
 * and checks the exact messages and balances for payouts, the currency text and reload. It also
 * opens the plugin's SQLite file stats.db directly through JDBC. There it checks that each kill of
 * an enabled type adds one to the killer's count in table statdb, and that turning KillerStat off
 * leaves no file at all.
 */
package me.obvador.KillerMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 004 on the server stand-in, loaded from its plugin.yml, driven by console lines.
 */
public class KillerMoneyTest {

	private static final String PREFIX = "\u00a76[KillerMoney]\u00a7r ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	private File file(String name) {
		return new File(folder.getRoot(), "plugins/KillerMoney/" + name);
	}

	private String start(String config) throws IOException {
		if (config != null) {
			file("config.yml").getParentFile().mkdirs();
			Files.write(file("config.yml").toPath(), config.getBytes());
		}
		server = new Server(folder.getRoot());
		return server.load(new File("target/classes")) + server.type("join alice") + server.type("join bob");
	}

	/**
	 * Returns alice's count in the named column of statdb, or 0 when she has no row yet; the
	 * column name is joined into the SQL because JDBC parameters can only stand for values, not
	 * column names.
	 */
	private int kills(String column) throws SQLException {
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + file("stats.db"));
				PreparedStatement query = connection.prepareStatement("SELECT " + column + " FROM statdb WHERE Playername = ?")) {
			query.setString(1, "alice");
			ResultSet row = query.executeQuery();
			// Closing the statement at the end of the try block also closes this result set.
			return row.next() ? row.getInt(1) : 0;
		}
	}

	@Test
	public void enableWritesTheDefaultConfigAndHooksVault() throws IOException {
		String out = start(null);
		assertTrue(out, out.contains("[KillerMoney] - Vault hooked"));
		assertTrue(file("config.yml").isFile());
		assertEquals("[KillerMoney] - Stopped\n", server.type("stop"));
	}

	@Test
	public void withoutAnEconomyThePluginDisablesItselfAndPaysNothing() throws IOException {
		server = new Server(folder.getRoot());
		server.getServicesManager().register(Economy.class, null, null);
		String out = server.load(new File("target/classes")) + server.type("join alice");
		assertTrue(out, out.contains("[KillerMoney] - No Vault economy found, disabled"));
		assertEquals("", server.type("kill alice PIG"));
	}

	@Test
	public void rangeRewardIsInsideTheRangeWithTwoDecimalsAndDeposited() throws IOException {
		start(null);
		Locale locale = Locale.getDefault();
		// A German default locale would print 2,5 through locale-aware formatting, so forcing it
		// during the kill shows that the amount is still written with a dot.
		Locale.setDefault(Locale.GERMANY);
		String out = server.type("kill alice PIG");
		// Restored straight after the kill so that the balance check and later tests run under the
		// usual locale.
		Locale.setDefault(locale);
		Matcher paid = Pattern.compile("\\[alice\\] " + Pattern.quote(PREFIX)
				+ "\u00a7aYou earned \u00a7e(\\d*\\.\\d{1,2}) coins\u00a7a for killing a pig, alice!\n").matcher(out);
		assertTrue(paid.matches());
		double amount = Double.parseDouble(paid.group(1));
		assertTrue(amount >= 1 && amount <= 3);
		assertEquals("alice has " + amount + "\n", server.type("money alice"));
	}

	@Test
	public void playerKillPaysTheFixedAmountAndNamesTheVictim() throws IOException {
		start(null);
		// A player kill here pays a flat 10.0 and sends only the killer's line, with no line for
		// bob.
		assertEquals("[alice] " + PREFIX + "\u00a7aYou earned \u00a7e10.0 coins\u00a7a for killing bob, alice!\n",
				server.type("kill alice bob"));
		assertEquals("alice has 10.0\n", server.type("money alice"));
	}

	@Test
	public void horseKillPaysAndACurrencyWithADollarSignPrintsAsWritten() throws IOException {
		// Equal Horse bounds make the payout exactly 2.0; the quotes keep the leading & from
		// starting a YAML anchor.
		start("Currency: \"&e$\"\nHorse:\n  MinMoney: 2\n  MaxMoney: 2\n");
		assertEquals("[alice] " + PREFIX + "\u00a7aYou earned \u00a7e2.0 \u00a7e$\u00a7a for killing a horse, alice!\n",
				server.type("kill alice HORSE"));
		assertEquals("alice has 2.0\n", server.type("money alice"));
	}

	@Test
	public void minAboveMaxSendsTheConfigErrorAndPaysNothing() throws IOException {
		start("Cow:\n  MinMoney: 5\n  MaxMoney: 2\n");
		assertEquals("[alice] " + PREFIX + "\u00a7cMinMoney is greater than MaxMoney in the config!\n", server.type("kill alice COW"));
		assertEquals("alice has 0.0\n", server.type("money alice"));
	}

	@Test
	public void reloadNeedsThePermissionAndRereadsTheFile() throws IOException {
		start(null);
		assertEquals("[alice] " + PREFIX + "\u00a7cYou have no permission to do that.\n",
				server.type("as alice killermoney reload"));
		Files.write(file("config.yml").toPath(), "Pig:\n  MinMoney: 4\n  MaxMoney: 4\n".getBytes());
		assertEquals("[console] " + PREFIX + "\u00a7aConfig reloaded.\n", server.type("killermoney reload"));
		server.type("kill alice PIG");
		assertEquals("alice has 4.0\n", server.type("money alice"));
		assertEquals("[console] " + PREFIX + "KillerMoney! - Get cash for kill!\n[console] " + PREFIX
				+ "Plugin programmer: plugindev\n[console] " + PREFIX + "E-mail contact: plugindev@mail.example\n",
				server.type("killermoney about"));
		assertEquals("[console] /killermoney [reload|about]\n", server.type("killermoney"));
	}

	@Test
	public void eachKillOfAnEnabledTypeCountsOneInTheKillersRow() throws IOException, SQLException {
		start("Sheep:\n  Enabled: false\n");
		server.type("kill alice PIG");
		// The first kill already reads 1, so alice's row is created on her first counted kill.
		assertEquals(1, kills("Pig"));
		server.type("kill alice PIG");
		server.type("kill alice bob");
		// Sheep is disabled, so this kill is not counted, while bob's kill counts under the Player
		// column.
		server.type("kill alice SHEEP");
		assertEquals(2, kills("Pig"));
		assertEquals(1, kills("Player"));
		assertEquals(0, kills("Sheep"));
	}

	@Test
	public void noStatisticsWhenKillerStatIsOff() throws IOException {
		start("KillerStat:\n  Enabled: false\n");
		server.type("kill alice PIG");
		// With KillerStat off the database file is never created, not merely left empty.
		assertFalse(file("stats.db").exists());
	}
}
