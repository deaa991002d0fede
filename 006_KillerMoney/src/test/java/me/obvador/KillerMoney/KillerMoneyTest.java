/*
 * Starts the plugin from an optional config.yml in a temporary folder, joins two players and
 * compares the console and chat output. The config shape tested here gives each type one Money
 * value. Reward lines read "You killed ... and earned", with the coloured currency after the
 * amount. Reload is expected to succeed for an operator and answer without the prefix. One test
 * posts an EntityDeathEvent straight to the plugin manager to cover a death with no player killer.
 */
package me.obvador.KillerMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 006 on the server stand-in, loaded from its plugin.yml, driven by console lines.
 */
public class KillerMoneyTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	private File config() {
		return new File(folder.getRoot(), "plugins/KillerMoney/config.yml");
	}

	/**
	 * The file must exist before the Server is built so that the plugin reads it at enable.
	 * Passing null leaves the default to the plugin.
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
	public void killPaysPrefixMessageMoneyAndSuffixWithColours() throws IOException {
		start(null);
		// The defaults are expected to pay 2.0 for a pig and 10.0 for a player. After both kills
		// the balance is 2.0 + 10.0 = 12.0.
		assertEquals("[alice] \u00a76[KillerMoney]\u00a7r \u00a7aYou killed a pig and earned \u00a7e2.0 \u00a7ecoins\n",
				server.type("kill alice PIG"));
		assertEquals("[alice] \u00a76[KillerMoney]\u00a7r \u00a7aYou killed a player and earned \u00a7e10.0 \u00a7ecoins\n",
				server.type("kill alice bob"));
		assertEquals("alice has 12.0\n", server.type("money alice"));
	}

	@Test
	public void reloadNeedsThePermissionAndRereadsTheFile() throws IOException {
		start(null);
		assertEquals("[alice] \u00a7cYou have no permission to do that.\n",
				server.type("as alice killermoney reload"));
		// The new Money value takes effect only after the reload below. Op is granted first
		// because the same player was refused just above.
		Files.write(config().toPath(), "Pig:\n  Money: 7\n".getBytes());
		server.type("op alice");
		assertEquals("[alice] \u00a7aConfig reloaded.\n", server.type("as alice killermoney reload"));
		server.type("kill alice PIG");
		assertEquals("alice has 7.0\n", server.type("money alice"));
	}

	@Test
	public void aboutAnswersAndNoArgumentGivesTheUsage() throws IOException {
		start(null);
		// The about lines come one per line with no prefix.
		assertEquals("[console] KillerMoney! - Get cash for kill!\n[console] Plugin programmer: plugindev\n"
				+ "[console] E-mail contact: plugindev@mail.example\n", server.type("killermoney about"));
		assertEquals("[console] /killermoney [reload|about]\n", server.type("killermoney"));
	}

	@Test
	public void aDisabledTypeAndADeathWithoutPlayerKillerPayNothing() throws IOException {
		// Pig is switched off, so killing one must print nothing.
		start("Pig:\n  Enabled: false\n");
		assertEquals("", server.type("kill alice PIG"));
		// The cow dies with no killer set. The plugin must ignore it, which leaves alice at 0.0.
		server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(EntityType.COW, new World("world"))));
		assertEquals("alice has 0.0\n", server.type("money alice"));
	}
}
