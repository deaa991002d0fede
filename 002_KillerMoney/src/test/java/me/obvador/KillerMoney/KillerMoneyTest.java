/*
 * Loads the plugin from target/classes into a Server rooted in a temporary folder, joins alice and
 * bob, and checks printed chat lines and balances after typed kills. Besides the enable and
 * no-economy checks, it verifies the reward line format under the bundled defaults. It also checks
 * that a disabled mob type, or a death with no player killer, pays nothing.
 */
package me.obvador.KillerMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 002 on the server stand-in, loaded from its plugin.yml, driven by console lines.
 */
public class KillerMoneyTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	private File config() {
		return new File(folder.getRoot(), "plugins/KillerMoney/config.yml");
	}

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
	public void withoutAnEconomyThePluginDisablesItselfAndPaysNothing() throws IOException {
		server = new Server(folder.getRoot());
		// A null Economy registration leaves no usable provider, so enable reports that no economy
		// was found and disables the plugin.
		server.getServicesManager().register(Economy.class, null, null);
		String out = server.load(new File("target/classes")) + server.type("join alice");
		assertTrue(out, out.contains("[KillerMoney] - No Vault economy found, disabled"));
		assertEquals("", server.type("kill alice PIG"));
	}

	@Test
	public void killPaysPrefixMessageMoneyAndSuffix() throws IOException {
		start(null);
		// Under the bundled defaults a zombie pays 4 and a player 10, both printed without
		// decimals, while money shows their sum as 14.0.
		assertEquals("[alice] [KillerMoney] You killed a zombie and earned 4 coins\n", server.type("kill alice ZOMBIE"));
		assertEquals("[alice] [KillerMoney] You killed a player and earned 10 coins\n", server.type("kill alice bob"));
		assertEquals("alice has 14.0\n", server.type("money alice"));
	}

	@Test
	public void aDisabledTypeAndADeathWithoutPlayerKillerPayNothing() throws IOException {
		start("Pig:\n  Enabled: false\n");
		assertEquals("", server.type("kill alice PIG"));
		// The death event is fired directly for a cow that has no killer; together with the
		// disabled pig kill, it must leave alice at 0.0.
		server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(EntityType.COW, new World("world"))));
		assertEquals("alice has 0.0\n", server.type("money alice"));
	}
}
