/*
 * Pays players through a Vault economy for killing mobs and other players, with an amount drawn
 * from a per-creature range. onEnable saves and loads the config, registers this object as its own
 * event listener, hooks the economy (disabling itself if none is found) and, when arena kills are
 * not paid, the MobArena handler. Spawn events mark spawner and spawn-egg mobs in a static UUID
 * list, and death events drop that mark. A death then passes the killer's permission, arena status
 * and world checks before entity_kill draws the amount with sum, fills placeholders via
 * message_replacer and deposits it. The reload command reruns the config load at runtime.
 */
package me.obvador.KillerMoney;

import com.garbagemule.MobArena.MobArena;
import com.garbagemule.MobArena.MobArenaHandler;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class KillerMoney extends JavaPlugin implements Listener {
	// "Global us" classes
	ConfigLoader configloader = new ConfigLoader(this);
	/**
	 * Messages go to the server logger named "Minecraft", so each line carries its own
	 * "[KillerMoney]" prefix.
	 */
	Logger log = Logger.getLogger("Minecraft");

	// "Global bools"
	boolean PigUse, SheepUse, ChickenUse, CowUse, HorseUse, WolfUse, OcelotUse,
			BatUse, BlazeUse, CaveSpiderUse, CreeperUse, EnderdragonUse,
			EndermanUse, GhastUse, GiantUse, MagmaCubeUse, MushroomCowUse,
			PigZombieUse, PlayerUse, SilverfishUse, SkeletonUse, SlimeUse,
			SpiderUse, SquidUse, WitchUse, WitherUse, ZombieUse, KillerStatUse,
			WorkInMobArena, playingInArena, DisableSpawnerFarming,
			SendMessageWhenEarnMoney;
	// "Global messages"
	String PigMessage, SheepMessage, ChickenMessage, CowMessage, HorseMessage,
			WolfMessage, OcelotMessage, BatMessage, BlazeMessage,
			CaveSpiderMessage, CreeperMessage, EnderdragonMessage,
			EndermanMessage, GhastMessage, GiantMessage, MagmaCubeMessage,
			MushroomCowMessage, PigZombieMessage, PlayerMessage,
			SilverfishMessage, SkeletonMessage, SlimeMessage, SpiderMessage,
			SquidMessage, WitchMessage, WitherMessage, ZombieMessage,
			MessagePrefix, MessageConfigReload, MessageNoPermission,
			MessageConfigError, Currency, DisableOnThisWorlds;
	// "Global values"
	double PigMinMoney, SheepMinMoney, ChickenMinMoney, CowMinMoney,
			HorseMinMoney, WolfMinMoney, OcelotMinMoney, BatMinMoney,
			BlazeMinMoney, CaveSpiderMinMoney, CreeperMinMoney,
			EnderdragonMinMoney, EndermanMinMoney, GhastMinMoney,
			GiantMinMoney, MagmaCubeMinMoney, MushroomCowMinMoney,
			PigZombieMinMoney, PlayerMinMoney, SilverfishMinMoney,
			SkeletonMinMoney, SlimeMinMoney, SpiderMinMoney, SquidMinMoney,
			WitchMinMoney, WitherMinMoney, ZombieMinMoney, PigMaxMoney,
			SheepMaxMoney, ChickenMaxMoney, CowMaxMoney, HorseMaxMoney,
			WolfMaxMoney, OcelotMaxMoney, BatMaxMoney, BlazeMaxMoney,
			CaveSpiderMaxMoney, CreeperMaxMoney, EnderdragonMaxMoney,
			EndermanMaxMoney, GhastMaxMoney, GiantMaxMoney, MagmaCubeMaxMoney,
			MushroomCowMaxMoney, PigZombieMaxMoney, PlayerMaxMoney,
			SilverfishMaxMoney, SkeletonMaxMoney, SlimeMaxMoney,
			SpiderMaxMoney, SquidMaxMoney, WitchMaxMoney, WitherMaxMoney,
			ZombieMaxMoney;
	// "Vault"
	public static Economy econ = null;
	// "MobArena handler"
	public static MobArenaHandler maHandler;
	// "Mob Spawner"
	public static List<UUID> spawnedMobs = new ArrayList<UUID>();
	// "Worlds"
	String[] WorldParts;

	// Setup economy
	private boolean setupEconomy() {
		// Vault itself must be present; a missing plugin and a missing Economy registration both
		// return false, and onEnable then disables the plugin.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		// The static econ is what entity_kill deposits through, so it is set only here and only
		// once a provider exists.
		econ = rsp.getProvider();
		return econ != null;
	}

	@Override
	public void onEnable() {

		// First save the default config if there is none
		saveDefaultConfig();
		// Then load it
		configloader.ConfigLoad();

		// Eventlistener enable
		getServer().getPluginManager().registerEvents(this, this);

		// Console information
		log.info("[KillerMoney] - Started");

		// Vault plugin
		if (setupEconomy())
			log.info("[KillerMoney] - Vault hooked");
		else {
			// Without an economy the plugin disables itself, so no kill reaches a null econ.
			log.severe("[KillerMoney] - No Vault economy found, disabled");
			// The return skips the Metrics and MobArena setup; listeners were already registered
			// above, but a disabled plugin receives no more events.
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// Metrics
		try {
			// A Metrics failure is only logged and does not stop the plugin.
			final Metrics metrics = new Metrics(this);
			metrics.start();
			log.info("[KillerMoney] - Metrics started!");
		} catch (final IOException e) {
			log.info("[KillerMoney] - Metrics failed!");
		}
		// When arena kills are paid anyway, OnEntityDie never asks the handler, so it is only set
		// up when arena kills must be filtered out.
		if (!WorkInMobArena) {
			setupMobArenaHandler();
		}
	}

	@Override
	public void onDisable() {
		log.info("[KillerMoney] - Stopped");
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd,
			final String label, final String[] args) {

		if (cmd.getName().equalsIgnoreCase("killermoney")) {

			// If command not type properly
			if (args.length < 1) {
				// Returning false lets Bukkit show the command's usage text; an unknown subcommand
				// falls through to the same result.
				return false;
			}

			// Command: Reload
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("killermoney.cmd.reload")) {
					// Reload rereads the config into the fields, so changed prices, messages and
					// toggles apply to the next kill without a restart.
					configloader.ConfigLoad();
					sender.sendMessage(MessagePrefix + " "
							+ MessageConfigReload);
					return true;
				} else {
					sender.sendMessage(MessagePrefix + " "
							+ MessageNoPermission);
					return true;
				}
			}
			// Any sender may run "about"; it needs no permission.
			if (args[0].equalsIgnoreCase("about")) {
				sender.sendMessage(MessagePrefix + " "
						+ "KillerMoney! - Get cash for kill!");
				sender.sendMessage(MessagePrefix + " "
						+ "Plugin programmer: jdoe");
				sender.sendMessage(MessagePrefix + " "
						+ "E-mail contact: jdoe@mail.example");
				return true;
			}
		}
		return false;
	}

	// Hook into the MobArena handler
	public void setupMobArenaHandler() {
		final MobArena ma = (MobArena) getServer().getPluginManager()
				.getPlugin("MobArena");
		// Without MobArena, maHandler stays null and in_mobarena reports every player as outside
		// an arena.
		if (ma == null) {
			log.info("[KillerMoney] - MobArena not found!");
			return;
		}
		maHandler = new MobArenaHandler();
	}

	public double sum(final double min, final double max) {
		double sum = 0;
		double random = new Random().nextDouble();
		final DecimalFormat two_digits = new DecimalFormat("##.00",
				DecimalFormatSymbols.getInstance(Locale.US));

		// The draw lies in [min, max): for min 2, max 6 and random 0.25 the sum is 2 + 0.25 * 4 =
		// 3.0.
		sum = min + (random * (max - min));
		// Rounding to two decimals through the pattern and back gives amounts like 3.0 from "3.00"
		// or 0.5 from ".50"; the US symbols keep the decimal point a dot so Double.valueOf can
		// parse it in any server locale.
		sum = Double.valueOf(two_digits.format(sum));
		return sum;
	}

	public String message_replacer(final String mess, final double money,
			final String playername, final String victim) {
		String message;

		// The currency goes in as plain text, so a '$' or '\' anywhere in it prints as written.
		// In the other replacements the leading backslash makes the first character literal: for
		// money 3.5 the replacement "\3.5" yields "3.5".
		message = mess.replace("%currency", Currency);
		// Each replaceAll replaces every occurrence of its placeholder in the whole message,
		// prefix included.
		message = message.replaceAll("%money", "\\" + money);
		message = message.replaceAll("%playername", "\\" + playername);
		// Non-player kills pass a null victim, so a "%victim" in their message becomes the text
		// "null".
		message = message.replaceAll("%victim", "\\" + victim);

		return message;
	}

	public boolean in_mobarena(final String player_name) {
		// The result is also stored in the shared playingInArena field, which thus holds the
		// answer for the last player checked.
		if ((maHandler != null) && maHandler.isPlayerInArena(player_name)) {
			playingInArena = true;
		} else {
			playingInArena = false;
		}
		return playingInArena;
	}

	public void WorldSplitter() {
		// Names are matched exactly and case-sensitively in OnEntityDie with no trimming, so
		// "world, nether" yields " nether", which matches no world named "nether"; OnEntityDie
		// reads WorldParts, so this must run before the first paid kill.
		WorldParts = DisableOnThisWorlds.split(",");

	}

	public String entity_kill(String Incoming_Message, String playerName,
			double MinMoney, double MaxMoney, String victim) {

		double random_money = 0;
		String message;

		// Min and max must make a valid range, otherwise report a config error
		if ((MinMoney != MaxMoney) && (MinMoney < MaxMoney)) {
			// There is no problem to get value between min-max money
			random_money = sum(MinMoney, MaxMoney);
			// The prefix is joined before replacement, so placeholders in MessagePrefix are filled
			// as well.
			message = message_replacer(MessagePrefix + " " + Incoming_Message,
					random_money, playerName, victim);
			econ.depositPlayer(playerName, random_money);
		} else if (MinMoney == MaxMoney) {
			// Equal bounds pay that exact amount with no rounding; for min 5 and max 5 the player
			// gets 5.
			random_money = MinMoney;
			message = message_replacer(MessagePrefix + " " + Incoming_Message,
					random_money, playerName, victim);
			econ.depositPlayer(playerName, MinMoney);
		} else {
			// Reached when min is greater than max (or either is NaN): nothing is deposited and
			// the player gets the config error text instead.
			message = MessagePrefix + " " + MessageConfigError;
		}
		if (SendMessageWhenEarnMoney) {
			// The player is looked up by the killer's name, who was online at the kill event that
			// led here.
			final Player player = getServer().getPlayer(playerName);
			player.sendMessage(message);
		}
		return message;

	}

	// Remember mobs from spawners and spawn eggs, so they pay nothing
	@EventHandler
	public void OnCreatureEntitySpawn(final CreatureSpawnEvent cse) {
		// With DisableSpawnerFarming off nothing is marked, so spawner and egg mobs pay like any
		// other.
		if (((cse.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) && DisableSpawnerFarming)
				|| ((cse.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG) && DisableSpawnerFarming)) {
			spawnedMobs.add(cse.getEntity().getUniqueId());
		}

	}

	// When a entity die where are 2 options:
	// * Player killed mob
	// * Something or someone killed the mob
	// Only a player killer gets paid

	@EventHandler
	public void OnEntityDie(final EntityDeathEvent ed) {
		Player Player1 = null;
		Player1 = ed.getEntity().getKiller();
		final EntityType et = ed.getEntityType();
		int counter = 0;
		// A marked mob leaves the list at its death, whoever killed it, so the list holds only
		// living mobs.
		final boolean spawnerMob = spawnedMobs.remove(ed.getEntity().getUniqueId());

		// The null test comes first so the permission call never runs on a missing killer; with
		// WorkInMobArena true, in_mobarena is skipped by short-circuit.
		if ((ed.getEntity().getKiller() != null)
				&& Player1.hasPermission("killermoney.getcash")
				&& ((WorkInMobArena == true) || !in_mobarena(Player1.getName()))
				&& (!spawnerMob)) {

			// Counter
			for (int i = 0; i < WorldParts.length; i++) {
				// The killer's world is tested, not the victim's; any match in the list blocks
				// payment.
				if (Player1.getWorld().getName().equals(WorldParts[i])) {
					counter++;
				}
			}

			// "If we are not in a disabled world"
			if (counter == 0) {
				// "Check of the killed mob name"
				// Pig
				if (et.equals(EntityType.PIG) && (PigUse == true)) {
					// Each type has its own if, but since et is a single type at most one branch
					// runs per death; a type whose Use flag is off pays nothing.
					entity_kill(PigMessage, Player1.getName(), PigMinMoney,
							PigMaxMoney, null);
				}
				// Sheep
				if (et.equals(EntityType.SHEEP) && (SheepUse == true)) {
					entity_kill(SheepMessage, Player1.getName(),
							SheepMinMoney, SheepMaxMoney, null);
				}

				// Chicken
				if (et.equals(EntityType.CHICKEN) && (ChickenUse == true)) {
					entity_kill(ChickenMessage, Player1.getName(),
							ChickenMinMoney, ChickenMaxMoney, null);
				}

				// Cow
				if (et.equals(EntityType.COW) && (CowUse == true)) {
					entity_kill(CowMessage, Player1.getName(), CowMinMoney,
							CowMaxMoney, null);
				}

				// Horse
				if (et.equals(EntityType.HORSE) && (HorseUse == true)) {
					entity_kill(HorseMessage, Player1.getName(),
							HorseMinMoney, HorseMaxMoney, null);
				}

				// Wolf
				if (et.equals(EntityType.WOLF) && (WolfUse == true)) {
					entity_kill(WolfMessage, Player1.getName(), WolfMinMoney,
							WolfMaxMoney, null);
				}

				// Ocelot
				if (et.equals(EntityType.OCELOT) && (OcelotUse == true)) {
					entity_kill(OcelotMessage, Player1.getName(),
							OcelotMinMoney, OcelotMaxMoney, null);
				}

				// Bat
				if (et.equals(EntityType.BAT) && (BatUse == true)) {
					entity_kill(BatMessage, Player1.getName(), BatMinMoney,
							BatMaxMoney, null);
				}

				// Blaze
				if (et.equals(EntityType.BLAZE) && (BlazeUse == true)) {
					entity_kill(BlazeMessage, Player1.getName(),
							BlazeMinMoney, BlazeMaxMoney, null);
				}

				// Cave spider
				if (et.equals(EntityType.CAVE_SPIDER) && (CaveSpiderUse == true)) {
					entity_kill(CaveSpiderMessage, Player1.getName(),
							CaveSpiderMinMoney, CaveSpiderMaxMoney, null);
				}

				// Creeper
				if (et.equals(EntityType.CREEPER) && (CreeperUse == true)) {
					entity_kill(CreeperMessage, Player1.getName(),
							CreeperMinMoney, CreeperMaxMoney, null);
				}

				// Enderdragon
				if (et.equals(EntityType.ENDER_DRAGON)
						&& (EnderdragonUse == true)) {
					entity_kill(EnderdragonMessage, Player1.getName(),
							EnderdragonMinMoney, EnderdragonMaxMoney, null);
				}

				// Enderman
				if (et.equals(EntityType.ENDERMAN) && (EndermanUse == true)) {
					entity_kill(EndermanMessage, Player1.getName(),
							EndermanMinMoney, EndermanMaxMoney, null);
				}

				// Ghast
				if (et.equals(EntityType.GHAST) && (GhastUse == true)) {
					entity_kill(GhastMessage, Player1.getName(),
							GhastMinMoney, GhastMaxMoney, null);
				}

				// Giant zombie
				if (et.equals(EntityType.GIANT) && (GiantUse == true)) {
					entity_kill(GiantMessage, Player1.getName(),
							GiantMinMoney, GiantMaxMoney, null);
				}

				// Magma cube
				if (et.equals(EntityType.MAGMA_CUBE) && (MagmaCubeUse == true)) {
					entity_kill(MagmaCubeMessage, Player1.getName(),
							MagmaCubeMinMoney, MagmaCubeMaxMoney, null);
				}

				// Mushroom cow
				if (et.equals(EntityType.MUSHROOM_COW)
						&& (MushroomCowUse == true)) {
					entity_kill(MushroomCowMessage, Player1.getName(),
							MushroomCowMinMoney, MushroomCowMaxMoney, null);
				}

				// Pig Zombie
				if (et.equals(EntityType.PIG_ZOMBIE) && (PigZombieUse == true)) {
					entity_kill(PigZombieMessage, Player1.getName(),
							PigZombieMinMoney, PigZombieMaxMoney, null);
				}

				// Player
				if (et.equals(EntityType.PLAYER)
						&& (PlayerUse == true)
						// If the dead man not suicide
						&& !Player1.getName().equals(
								((Player) ed.getEntity()).getName())) {
					// Only this branch passes a victim name, so only player kills fill "%victim"
					// with a real name; killing oneself is excluded by the name check above.
					entity_kill(PlayerMessage, Player1.getName(),
							PlayerMinMoney, PlayerMaxMoney,
							((Player) ed.getEntity()).getName());
				}

				// Silverfish
				if (et.equals(EntityType.SILVERFISH)
						&& (SilverfishUse == true)) {
					entity_kill(SilverfishMessage, Player1.getName(),
							SilverfishMinMoney, SilverfishMaxMoney, null);
				}

				// Skeleton
				if (et.equals(EntityType.SKELETON) && (SkeletonUse == true)) {
					entity_kill(SkeletonMessage, Player1.getName(),
							SkeletonMinMoney, SkeletonMaxMoney, null);
				}

				// Slime
				if (et.equals(EntityType.SLIME) && (SlimeUse == true)) {
					entity_kill(SlimeMessage, Player1.getName(),
							SlimeMinMoney, SlimeMaxMoney, null);

				}

				// Spider
				if (et.equals(EntityType.SPIDER) && (SpiderUse == true)) {
					entity_kill(SpiderMessage, Player1.getName(),
							SpiderMinMoney, SpiderMaxMoney, null);

				}

				// Squid
				if (et.equals(EntityType.SQUID) && (SquidUse == true)) {
					entity_kill(SquidMessage, Player1.getName(),
							SquidMinMoney, SquidMaxMoney, null);

				}

				// Witch
				if (et.equals(EntityType.WITCH) && (WitchUse == true)) {
					entity_kill(WitchMessage, Player1.getName(),
							WitchMinMoney, WitchMaxMoney, null);

				}

				// Wither
				if (et.equals(EntityType.WITHER) && (WitherUse == true)) {
					entity_kill(WitherMessage, Player1.getName(),
							WitherMinMoney, WitherMaxMoney, null);

				}

				// Zombie
				if (et.equals(EntityType.ZOMBIE) && (ZombieUse == true)) {
					entity_kill(ZombieMessage, Player1.getName(),
							ZombieMinMoney, ZombieMaxMoney, null);

				}
			}
		}
	}
}
