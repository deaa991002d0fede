/*
 * Pays or charges a player through the Vault economy when they kill a mob or another player, using
 * per-type on/off flags, negative flags, minimum and maximum amounts and message templates held in
 * fields. onEnable loads the config, registers this class as the listener and hooks Vault,
 * disabling the plugin if that fails, then starts Metrics and may hook MobArena. The spawn handler
 * marks spawner-born mobs in a shared static list. The death handler clears that mark and checks
 * the killer, permission, arena and world. It then passes the victim's settings to entity_kill or
 * entity_kill_negative, which pick an amount with sum, fill the message with message_replacer and
 * move the money.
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

/**
 * A single instance is both the plugin and the event listener, so the config fields it holds are
 * what the event handlers and commands read.
 */
public class KillerMoney extends JavaPlugin implements Listener {
	//Config booleans!
	boolean PigUse, SheepUse, ChickenUse, CowUse, HorseUse, WolfUse, OcelotUse,
			BatUse, BlazeUse, CaveSpiderUse, CreeperUse, EnderdragonUse,
			EndermanUse, GhastUse, GiantUse, MagmaCubeUse, MushroomCowUse,
			PigZombieUse, PlayerUse, SilverfishUse, SkeletonUse, SlimeUse,
			SpiderUse, SquidUse, VillagerUse, WitchUse, WitherUse, ZombieUse,
			WorkInMobArena, playingInArena, DisableSpawnerFarming, 
			SendMessageWhenEarnMoney, PigNegative, SheepNegative, ChickenNegative,
			CowNegative, HorseNegative, WolfNegative, OcelotNegative, BatNegative,
			BlazeNegative, CaveSpiderNegative, CreeperNegative, EnderdragonNegative,
			EndermanNegative, GhastNegative, GiantNegative, MagmaCubeNegative,
			MushroomCowNegative, PigZombieNegative, PlayerNegative, SilverfishNegative,
			SkeletonNegative, SlimeNegative, SpiderNegative, SquidNegative, VillagerNegative,
			WitchNegative, WitherNegative, ZombieNegative;

	//Config Double values!
	double PigMinMoney, SheepMinMoney, ChickenMinMoney, CowMinMoney, HorseMinMoney,
			WolfMinMoney, OcelotMinMoney, BatMinMoney, BlazeMinMoney, CaveSpiderMinMoney,
			CreeperMinMoney, EnderdragonMinMoney, EndermanMinMoney, GhastMinMoney, GiantMinMoney,
			MagmaCubeMinMoney, MushroomCowMinMoney, PigZombieMinMoney, PlayerMinMoney, SilverfishMinMoney,
			SkeletonMinMoney, SlimeMinMoney, SpiderMinMoney, SquidMinMoney, VillagerMinMoney, WitchMinMoney,
			WitherMinMoney, ZombieMinMoney, PigMaxMoney, SheepMaxMoney, ChickenMaxMoney, CowMaxMoney, HorseMaxMoney, WolfMaxMoney,
			OcelotMaxMoney, BatMaxMoney, BlazeMaxMoney, CaveSpiderMaxMoney, CreeperMaxMoney, EnderdragonMaxMoney,
			EndermanMaxMoney, GhastMaxMoney, GiantMaxMoney, MagmaCubeMaxMoney, MushroomCowMaxMoney,
			PigZombieMaxMoney, PlayerMaxMoney, SilverfishMaxMoney, SkeletonMaxMoney, SlimeMaxMoney, SpiderMaxMoney,
			SquidMaxMoney, VillagerMaxMoney, WitchMaxMoney, WitherMaxMoney, ZombieMaxMoney;

	//Config String's!
	String PigMessage, SheepMessage, ChickenMessage, CowMessage, HorseMessage, WolfMessage, OcelotMessage,
			BatMessage, BlazeMessage, CaveSpiderMessage, CreeperMessage, EnderdragonMessage, EndermanMessage,
			GhastMessage, GiantMessage, MagmaCubeMessage, MushroomCowMessage, PigZombieMessage, PlayerMessage,
			SilverfishMessage, SkeletonMessage, SlimeMessage, SpiderMessage, SquidMessage, VillagerMessage,
			WitchMessage, WitherMessage, ZombieMessage, MessagePrefix, MessageConfigReload, MessageNoPermission,
			MessageConfigError, Currency, DisableOnThisWorlds, PigMessageNegative, SheepMessageNegative,
			ChickenMessageNegative, CowMessageNegative, HorseMessageNegative, WolfMessageNegative, 
			OcelotMessageNegative, BatMessageNegative, BlazeMessageNegative, CaveSpiderMessageNegative,
			CreeperMessageNegative, EnderdragonMessageNegative, EndermanMessageNegative, GhastMessageNegative,
			GiantMessageNegative, MagmaCubeMessageNegative, MushroomCowMessageNegative, PigZombieMessageNegative,
			PlayerMessageNegative, SilverfishMessageNegative, SkeletonMessageNegative, SlimeMessageNegative,
			SpiderMessageNegative, SquidMessageNegative, VillagerMessageNegative, WitchMessageNegative, 
			WitherMessageNegative, ZombieMessageNegative;
	
	//Config String Array's
	String[] WorldParts;
	// Vault economy hook!
	public static Economy econ = null;
	/**
	 * Set only when onEnable asks for the MobArena hook and MobArena is installed; while it is
	 * null, in_mobarena reports every player as outside an arena.
	 */
	public static MobArenaHandler maHandler;
	/**
	 * Holds the UUIDs of mobs that spawned from a spawner or spawn egg while DisableSpawnerFarming
	 * was on; OnEntityDie removes each one as it dies and pays nothing for it.
	 */
	public static List<UUID> spawnedMobs = new ArrayList<UUID>();

	/**
	 * Built as a field initializer, so it receives this plugin before onEnable runs; onEnable and
	 * the reload command both call ConfigLoad on it.
	 */
	ConfigLoader configloader = new ConfigLoader(this);
	Logger log = Logger.getLogger("Minecraft");

	/**
	 * Reports success only when the Vault plugin is loaded and a provider is registered for the
	 * Economy service; it stores that provider in the static econ.
	 */
	private boolean setupEconomy() {
		// Without Vault the services manager would have no Economy registration to return, so the
		// method stops early.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager()
				.getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}
	@Override
	public void onEnable() {
		//Loading config!
		saveDefaultConfig();
		// The config is loaded before the listener is registered, so no event handler runs before
		// the settings fields are filled.
		configloader.ConfigLoad();

		// We start to listen events!
		getServer().getPluginManager().registerEvents(this, this);
		log.info("[KillerMoney] - Started");

		//If Vault exists, we're hooking!
		if (setupEconomy()) {
			log.info("[KillerMoney] - Vault hooked");
		} else {
			// Without an economy the plugin disables itself, so no kill reaches a null econ.
			log.severe("[KillerMoney] - No Vault economy found, disabled");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		//Loading Metrics!!!
		try
		{
			// A failure to start Metrics is only logged and does not stop the plugin, because the
			// Vault hook has already succeeded by this point.
			Metrics metrics = new Metrics(this);
			metrics.start();
			log.info("[KillerMoney] - Metrics started!");
		}
		catch(IOException e)
		{
			log.info("[KillerMoney] - Metrics failed!");
		}
		
		//Checking MobArena's config, and if it needs hooking, hook...
		if (WorkInMobArena == false)
		{
			// The MobArena hook is needed only when WorkInMobArena is false, because only then
			// does OnEntityDie ask whether the killer is inside an arena.
			setupMobArenaHandler();
		}
	}
	@Override
	public void onDisable() {
		log.info("[KillerMoney] - Stopped");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments the method returns false, which Bukkit treats as a request to show the
		// command's usage text.
		if(cmd.getName().equalsIgnoreCase("killermoney")){
			//Lenght Checking!
			if(args.length < 1)	return false;

			//Reload Checking!
			if (args[0].equalsIgnoreCase("reload"))
			{
				//Permission checking!
				if(sender.hasPermission("killermoney.cmd.reload"))
				{
					// Reloading runs ConfigLoad on the same loader, so the new values replace the
					// current field values and take effect from the next kill.
					configloader.ConfigLoad();
					sender.sendMessage(MessagePrefix + " " + MessageConfigReload);
					return true;
				}
				else
				{
					sender.sendMessage(MessagePrefix + " " + MessageNoPermission);
					return true;
				}
			}
			//About checking!
			if (args[0].equalsIgnoreCase("about"))
			{
				sender.sendMessage(MessagePrefix + " " + "KillerMoney! - Get cash for kill!");
				sender.sendMessage(MessagePrefix + " " + "Plugin programmer: plugin_author");
				sender.sendMessage(MessagePrefix + " " + "E-mail contact: author@mail.example");
				return true;
			}
		}
			// Unknown subcommands fall through to here and return false, just like an empty
			// argument list.
			return false;
	}
	public void setupMobArenaHandler()
	{
		// getPlugin returns null when MobArena is absent, and the cast leaves that null unchanged,
		// so the null check that follows handles a server without MobArena.
		MobArena maPlugin = (MobArena) getServer().getPluginManager().getPlugin("MobArena");

		if (maPlugin == null)
		{
			log.info("[KillerMoney] - MobArena not found!");
			return;
		}
		maHandler = new MobArenaHandler();
	}
	/**
	 * Returns a uniform random amount in [min, max), rounded to two decimals. Example: min 1, max
	 * 5 and a random value of 0.5 give 1 + 0.5 * 4 = 3, which formats as "3.00" and parses back to
	 * 3.0.
	 */
	public double sum(double min, double max) {
		double sum = 0;
		double random = new Random().nextDouble();
		// Fixed '.' separator so Double.valueOf can parse the rounded value in any server locale
		DecimalFormat two_digits = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		sum = min + (random * (max - min));
		// The value goes through text to round it. DecimalFormat rounds half-even by default, and
		// for values below 1 the "##.00" pattern gives a form like ".50", which Double.valueOf
		// still parses as 0.5.
		sum = Double.valueOf(two_digits.format(sum));
		return sum;
		}
	/**
	 * The currency goes in as plain text, so a "$" or "\" anywhere in it prints as written.
	 * replaceAll reads the other replacements as a pattern in which "$" and "\" are special; the
	 * leading backslash makes it take the value's first character literally. A null victim becomes
	 * the text "null", because string concatenation turns null into "null".
	 */
	public String message_replacer(String mess, double money, String playername, String victim) {
		// The currency is replaced first with the literal replace, and the other three
		// placeholders are then replaced in the result.
		mess = mess.replace("%currency", Currency);
		mess = mess.replaceAll("%money", "\\" + money);
		mess = mess.replaceAll("%playername", "\\" + playername);
		mess = mess.replaceAll("%victim", "\\" + victim);
		return mess;
	}

	/**
	 * Besides returning the answer, the method stores it in the shared playingInArena field, so
	 * that field holds the result for the last player checked.
	 */
	public boolean in_mobarena (String player_name)
	{
		if (maHandler != null) {
			if (maHandler.isPlayerInArena(player_name)) {
				playingInArena = true;
			}
			else
			{
				playingInArena = false;
			}
		}
		else
		{
			playingInArena = false;
		}
		return playingInArena;
	}
	public void WorldSplitter()
	{
		// World names are split on the comma with no trimming, so "world, nether" yields " nether"
		// with its leading space, and OnEntityDie compares names exactly.
		WorldParts = DisableOnThisWorlds.split(",");
	}
	/**
	 * Credits the killer with an amount chosen from [MinMoney, MaxMoney] and returns the message.
	 * When MinMoney is less than MaxMoney the amount is random; when they are equal it is fixed.
	 * When MinMoney is greater, for example 5 and 2, nothing is deposited and the config error
	 * message is used instead.
	 */
	public String entity_kill(String Incoming_Message, String playerName, double MinMoney, double MaxMoney, String victim)
	{
		double random_money = 0;
		String message;
		if (MinMoney != MaxMoney && MinMoney < MaxMoney)
		{
			random_money = sum(MinMoney, MaxMoney);
			message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
			// The message is built from the same random_money that is deposited, so the amount
			// shown always matches the amount paid.
			econ.depositPlayer(playerName, random_money);
		}
		else if (MinMoney == MaxMoney)
		{
			random_money = MinMoney;
			message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
			econ.depositPlayer(playerName, MinMoney);
		}
		else
		{
			message = MessagePrefix + " " + MessageConfigError;
		}
		// When messages are on, the error message is sent too, so a misconfigured range still
		// tells the player something; the player is looked up again by name.
		if (SendMessageWhenEarnMoney)
		{
			final Player player = getServer().getPlayer(playerName);
			player.sendMessage(message);
		}
		return message;
	}
	/**
	 * Mirrors entity_kill but withdraws the amount instead of depositing it. The same three range
	 * cases apply, and an inverted range takes nothing from the player.
	 */
	public String entity_kill_negative(String Incoming_Message, String playerName, double MinMoney, double MaxMoney, String victim)
	{
		double random_money = 0;
		String message;
		if (MinMoney != MaxMoney && MinMoney < MaxMoney)
		{
			random_money = sum(MinMoney, MaxMoney);
			message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
			econ.withdrawPlayer(playerName, random_money);
		}
		else if (MinMoney == MaxMoney)
		{
			random_money = MinMoney;
			message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
			econ.withdrawPlayer(playerName, MinMoney);
		}
		else
		{
			message = MessagePrefix + " " + MessageConfigError;
		}
		if (SendMessageWhenEarnMoney)
		{
			final Player player = getServer().getPlayer(playerName);
			player.sendMessage(message);
		}
		return message;
	}
	@EventHandler
	public void OnCreatureEntitySpawn(CreatureSpawnEvent cse) {
		// Spawners and spawn eggs are treated alike. Mobs from any other spawn reason are never
		// tracked, and none are tracked while DisableSpawnerFarming is off.
		if (cse.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER
				&& DisableSpawnerFarming == true)
		{
			spawnedMobs.add(cse.getEntity().getUniqueId());
		}
		else if (cse.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG
				&& DisableSpawnerFarming == true)
		{
			spawnedMobs.add(cse.getEntity().getUniqueId());			
		}
	}
	@EventHandler
	public void OnEntityDie(EntityDeathEvent ed) {
		Player Player1 = null;
		// getKiller returns the player credited with the kill, or null when the death was not
		// caused by a player.
		Player1 = ed.getEntity().getKiller();
		EntityType et = ed.getEntityType();
		int counter = 0;
		// A marked mob leaves the list at its death, whoever killed it, so the list holds only
		// living mobs.
		boolean spawnerMob = spawnedMobs.remove(ed.getEntity().getUniqueId());
		
		// All four checks must pass. The killer must exist and hold the permission. The killer
		// must not be in a MobArena arena, which is checked only when WorkInMobArena is false
		// because the || stops first otherwise. The mob must not be spawner-marked.
		if (ed.getEntity().getKiller() != null && Player1.hasPermission("killermoney.getcash") && (WorkInMobArena == true || !in_mobarena(Player1.getName())) 
				&& (!spawnerMob))
		{
			// Disable-on-specific-world-checking!
			
			for (int i = 0; i < WorldParts.length; i++)
			{
				// Reads WorldParts, so WorldSplitter must have filled it before any kill passes
				// the checks above. Any match makes counter nonzero and blocks the payout.
				if (Player1.getWorld().getName().equals(WorldParts[i]))
				{
					counter++;
				}
			}
			// A counter of zero means the killer's world is not in the disabled list.
			if (counter == 0)
			{
				// A death has exactly one entity type, so at most one of the following independent
				// if blocks runs. Each block needs its Use flag, and its Negative flag picks
				// between paying and charging with that type's own message.
				if (et.equals(EntityType.PIG) && PigUse)
				{
					if (PigNegative == false)
					{
						// The victim passed for mobs is null, so a %victim placeholder in a mob
						// message prints as the text "null".
						entity_kill(PigMessage, Player1.getName(), PigMinMoney, PigMaxMoney, null);
					}
					else
					{
						entity_kill_negative(PigMessageNegative, Player1.getName(), PigMinMoney, PigMaxMoney, null);
					}
				}
				if (et.equals(EntityType.SHEEP) && SheepUse)
				{
					if (SheepNegative == false)
					{
						entity_kill(SheepMessage, Player1.getName(), SheepMinMoney, SheepMaxMoney, null);
					}
					else
					{
					 entity_kill_negative(SheepMessageNegative, Player1.getName(), SheepMinMoney, SheepMaxMoney, null);
					}
				}
				if (et.equals(EntityType.CHICKEN) && ChickenUse)
				{
					if (ChickenNegative == false)
					{
						entity_kill(ChickenMessage, Player1.getName(), ChickenMinMoney, ChickenMaxMoney, null);
					}
					else
					{
						entity_kill_negative(ChickenMessageNegative, Player1.getName(), ChickenMinMoney, ChickenMaxMoney, null);
					}
				}
				if (et.equals(EntityType.COW) && CowUse)
				{
					if (CowNegative == false)
					{
						entity_kill(CowMessage, Player1.getName(), CowMinMoney, CowMaxMoney, null);
					}
					else
					{
						entity_kill_negative(CowMessageNegative, Player1.getName(), CowMinMoney, CowMaxMoney, null);	
					}
				}
				if (et.equals(EntityType.HORSE) && HorseUse)
				{
					if (HorseNegative == false)
					{
						entity_kill(HorseMessage, Player1.getName(), HorseMinMoney, HorseMaxMoney, null);
					}
					else
					{
						entity_kill_negative(HorseMessageNegative, Player1.getName(), HorseMinMoney, HorseMaxMoney, null);
					}
				}
				if (et.equals(EntityType.WOLF) && WolfUse)
				{
					if (WolfNegative == false)
					{
						entity_kill(WolfMessage, Player1.getName(), WolfMinMoney, WolfMaxMoney, null);
					}
					else
					{
						entity_kill_negative(WolfMessageNegative, Player1.getName(), WolfMinMoney, WolfMaxMoney, null);
					}
				}
				if (et.equals(EntityType.OCELOT) && OcelotUse)
				{
					if (OcelotNegative == false)
					{
						entity_kill(OcelotMessage, Player1.getName(), OcelotMinMoney, OcelotMaxMoney, null);
					}
					else
					{
						entity_kill_negative(OcelotMessageNegative, Player1.getName(), OcelotMinMoney, OcelotMaxMoney, null);
					}
				}
				if (et.equals(EntityType.BAT) && BatUse)
				{
					if (BatNegative == false)
					{
						entity_kill(BatMessage, Player1.getName(), BatMinMoney, BatMaxMoney, null);
					}
					else
					{
						entity_kill_negative(BatMessageNegative, Player1.getName(), BatMinMoney, BatMaxMoney, null);
					}
				}
				if (et.equals(EntityType.BLAZE) && BlazeUse)
				{
					if (BlazeNegative == false)
					{
						entity_kill(BlazeMessage, Player1.getName(), BlazeMinMoney, BlazeMaxMoney, null);
					}
					else
					{
						entity_kill_negative(BlazeMessageNegative, Player1.getName(), BlazeMinMoney, BlazeMaxMoney, null);
					}
				}
				if (et.equals(EntityType.CAVE_SPIDER) && CaveSpiderUse)
				{
					if (CaveSpiderNegative == false)
					{
						entity_kill(CaveSpiderMessage, Player1.getName(), CaveSpiderMinMoney, CaveSpiderMaxMoney, null);
					}
					else
					{
						entity_kill_negative(CaveSpiderMessageNegative, Player1.getName(), CaveSpiderMinMoney, CaveSpiderMaxMoney,
							null);
					}
				}
				if (et.equals(EntityType.CREEPER) && CreeperUse)
				{
					if (CreeperNegative == false)
					{
						entity_kill(CreeperMessage, Player1.getName(), CreeperMinMoney, CreeperMaxMoney, null);
					}
					else
					{
						entity_kill_negative(CreeperMessageNegative, Player1.getName(), CreeperMinMoney, CreeperMaxMoney, null);
					}
				}
				if (et.equals(EntityType.ENDER_DRAGON) && EnderdragonUse)
				{
					if (EnderdragonNegative == false)
					{
						entity_kill(EnderdragonMessage, Player1.getName(), EnderdragonMinMoney, EnderdragonMaxMoney, null);
					}
					else
					{
						entity_kill_negative(EnderdragonMessageNegative, Player1.getName(), EnderdragonMinMoney, EnderdragonMaxMoney,
								null);
					}
				}
				if (et.equals(EntityType.ENDERMAN) && EndermanUse)
				{
					if (EndermanNegative == false)
					{
						entity_kill(EndermanMessage, Player1.getName(), EndermanMinMoney, EndermanMaxMoney, null);	
					}
					else
					{
						entity_kill_negative(EndermanMessageNegative, Player1.getName(), EndermanMinMoney, EndermanMaxMoney, null);
					}
				}
				if (et.equals(EntityType.GHAST) && GhastUse)
				{
					if (GhastNegative == false)
					{
						entity_kill(GhastMessage, Player1.getName(), GhastMinMoney, GhastMaxMoney, null);	
					}
					else
					{
						entity_kill_negative(GhastMessageNegative, Player1.getName(), GhastMinMoney, GhastMaxMoney, null);
					}
				}	
				if (et.equals(EntityType.GIANT) && GiantUse)
				{
					if (GiantNegative == false)
					{
						entity_kill(GiantMessage, Player1.getName(), GiantMinMoney, GiantMaxMoney, null);
					}
					else
					{
						entity_kill_negative(GiantMessageNegative, Player1.getName(), GiantMinMoney, GiantMaxMoney, null);
					}
				}
				if (et.equals(EntityType.MAGMA_CUBE) && MagmaCubeUse)
				{
					if (MagmaCubeNegative == false)
					{
						entity_kill(MagmaCubeMessage, Player1.getName(), MagmaCubeMinMoney, MagmaCubeMaxMoney, null);
					}
					else
					{
						entity_kill_negative(MagmaCubeMessageNegative, Player1.getName(), MagmaCubeMinMoney, MagmaCubeMaxMoney,
								null);
					}
				}
				if (et.equals(EntityType.MUSHROOM_COW) && MushroomCowUse)
				{
					if (MushroomCowNegative == false)
					{
						entity_kill(MushroomCowMessage, Player1.getName(), MushroomCowMinMoney, MushroomCowMaxMoney, null);
					}
					else
					{
						entity_kill_negative(MushroomCowMessageNegative, Player1.getName(), MushroomCowMinMoney, MushroomCowMaxMoney,
								null);
					}
				}
				if (et.equals(EntityType.PIG_ZOMBIE) && PigZombieUse)
				{
					if (PigZombieNegative == false)
					{
						entity_kill(PigZombieMessage, Player1.getName(), PigZombieMinMoney, PigZombieMaxMoney, null);
					}
					else
					{
						entity_kill_negative(PigZombieMessageNegative, Player1.getName(), PigZombieMinMoney, PigZombieMaxMoney,
								null);
					}
				}
				// A player who kills themselves gets nothing, because the killer's name must
				// differ from the victim's. The cast is valid because the entity type is PLAYER.
				if (et.equals(EntityType.PLAYER) && PlayerUse && 
						!Player1.getName().equals(((Player) ed.getEntity()).getName()))
				{
					if (PlayerNegative == false)
					{
					// For player kills the victim's name is passed, so %victim in the message
					// shows who was killed.
					entity_kill(PlayerMessage, Player1.getName(), PlayerMinMoney, PlayerMaxMoney, ((Player) ed.getEntity()).getName());
					}
					else
					{
						entity_kill_negative(PlayerMessageNegative, Player1.getName(), PlayerMinMoney, PlayerMaxMoney, ((Player) ed.getEntity()).getName());
					}
				}
				if (et.equals(EntityType.SILVERFISH) && SilverfishUse)
				{
					if (SilverfishNegative == false)
					{
						entity_kill(SilverfishMessage, Player1.getName(), SilverfishMinMoney, SilverfishMaxMoney, null);
					}
					else
					{
						entity_kill_negative(SilverfishMessageNegative, Player1.getName(), SilverfishMinMoney, SilverfishMaxMoney,
								null);
					}
				}
				if (et.equals(EntityType.SKELETON) && SkeletonUse)
				{
					if (SkeletonNegative == false)
					{
						entity_kill(SkeletonMessage, Player1.getName(), SkeletonMinMoney, SkeletonMaxMoney, null);
					}
					else
					{
						entity_kill_negative(SkeletonMessageNegative, Player1.getName(), SkeletonMinMoney, SkeletonMaxMoney,
								null);
					}
				}
				if (et.equals(EntityType.SLIME) && SlimeUse)
				{
					if (SlimeNegative == false)
					{
						entity_kill(SlimeMessage, Player1.getName(), SlimeMinMoney, SlimeMaxMoney, null);
					}
					else
					{
						entity_kill_negative(SlimeMessageNegative, Player1.getName(), SlimeMinMoney, SlimeMaxMoney, null);
					}
				}
				if (et.equals(EntityType.SPIDER) && SpiderUse)
				{
					if (SpiderNegative == false)
					{
						entity_kill(SpiderMessage, Player1.getName(), SpiderMinMoney, SpiderMaxMoney, null);
					}
					else
					{
						entity_kill_negative(SpiderMessageNegative, Player1.getName(), SpiderMinMoney, SpiderMaxMoney, null);
					}
				}
				if (et.equals(EntityType.SQUID) && SquidUse)
				{
					if (SquidNegative == false)
					{
						entity_kill(SquidMessage, Player1.getName(), SquidMinMoney, SquidMaxMoney, null);
					}
					else
					{
						entity_kill_negative(SquidMessageNegative, Player1.getName(), SquidMinMoney, SquidMaxMoney, null);
					}
				}
				if (et.equals(EntityType.VILLAGER) && VillagerUse)
				{
					if (VillagerNegative == false)
					{
						entity_kill(VillagerMessage, Player1.getName(), VillagerMinMoney, VillagerMaxMoney, null);
					}
					else
					{
						entity_kill_negative(VillagerMessageNegative, Player1.getName(), VillagerMinMoney, VillagerMaxMoney, null);
					}
				}
				if (et.equals(EntityType.WITCH) && WitchUse)
				{
					if (WitchNegative == false)
					{
						entity_kill(WitchMessage, Player1.getName(), WitchMinMoney, WitchMaxMoney, null);
					}
					else
					{
						entity_kill_negative(WitchMessageNegative, Player1.getName(), WitchMinMoney, WitchMaxMoney, null);
					}
				}
				if (et.equals(EntityType.WITHER) && WitherUse)
				{
					if (WitherNegative == false)
					{
						entity_kill(WitherMessage, Player1.getName(), WitherMinMoney, WitherMaxMoney, null);
					}
					else
					{
						entity_kill_negative(WitherMessageNegative, Player1.getName(), WitherMinMoney, WitherMaxMoney, null);
					}
				}
				// Entity types with no block here, along with any type whose Use flag is false,
				// move no money and send no message.
				if (et.equals(EntityType.ZOMBIE) && ZombieUse)
				{
					if (ZombieNegative == false)
					{
						entity_kill(ZombieMessage, Player1.getName(), ZombieMinMoney, ZombieMaxMoney, null);
					}
					else
					{
						entity_kill_negative(ZombieMessageNegative, Player1.getName(), ZombieMinMoney, ZombieMaxMoney, null);
					}
				}
			}
		}
	}
}
