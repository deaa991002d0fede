/*
 * Pays players through a Vault economy when they kill entity types enabled in the configuration,
 * and can count those kills in a SQLite table. onEnable loads the config and, when KillerStatUse
 * is on, opens the stats store. It then registers the death listener, hooks Vault (or disables the
 * plugin) and, when arena kills are excluded, looks up MobArena. Each death with a permitted
 * killer reaches OnEntityDie, which picks the matching per-type flag, range and message, lets
 * entity_kill roll and deposit an amount and fill placeholders, then sends the text and bumps the
 * stat counter. The reload subcommand reruns ConfigLoad, so later kills see whatever it leaves in
 * the fields.
 */
package me.obvador.KillerMoney;

import com.garbagemule.MobArena.MobArena;
import com.garbagemule.MobArena.MobArenaHandler;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin and its own event listener; onEnable registers this same object for
 * events.
 */
public class KillerMoney extends JavaPlugin implements Listener {
	
	//Check entity usage
	boolean PigUse, SheepUse, ChickenUse, CowUse, HorseUse, WolfUse, OcelotUse, BatUse, BlazeUse,
	CaveSpiderUse, CreeperUse, EnderdragonUse, EndermanUse, GhastUse, MagmaCubeUse, MushroomCowUse,
	PigZombieUse, PlayerUse, SilverfishUse, SkeletonUse, SlimeUse, SpiderUse, SquidUse, WitchUse,
	WitherUse, ZombieUse;
	
	//StatDB use
	boolean KillerStatUse;
	
	//Mobarena interaction
	boolean WorkInMobArena;
	/**
	 * Written by every in_mobarena call and returned by it, so it holds only the result of the
	 * latest check, shared by all callers.
	 */
	boolean playingInArena;
	
	
	//MinMoney to given amount
	double PigMinMoney, SheepMinMoney, ChickenMinMoney, CowMinMoney, HorseMinMoney, WolfMinMoney, 
	OcelotMinMoney, BatMinMoney, BlazeMinMoney, CaveSpiderMinMoney, CreeperMinMoney, EnderdragonMinMoney, 
	EndermanMinMoney, GhastMinMoney, MagmaCubeMinMoney, MushroomCowMinMoney, PigZombieMinMoney, PlayerMinMoney, 
	SilverfishMinMoney, SkeletonMinMoney, SlimeMinMoney, SpiderMinMoney, SquidMinMoney, WitchMinMoney, WitherMinMoney,
	ZombieMinMoney;
	
	//MaxMoney to given amount
	double PigMaxMoney, SheepMaxMoney, ChickenMaxMoney, CowMaxMoney, HorseMaxMoney, WolfMaxMoney, 
	OcelotMaxMoney, BatMaxMoney, BlazeMaxMoney, CaveSpiderMaxMoney, CreeperMaxMoney, EnderdragonMaxMoney, 
	EndermanMaxMoney, GhastMaxMoney, MagmaCubeMaxMoney, MushroomCowMaxMoney, PigZombieMaxMoney, PlayerMaxMoney, 
	SilverfishMaxMoney, SkeletonMaxMoney, SlimeMaxMoney, SpiderMaxMoney, SquidMaxMoney, WitchMaxMoney, WitherMaxMoney,
	ZombieMaxMoney;
	
	//EntityDie message
	String PigMessage, SheepMessage, ChickenMessage, CowMessage, HorseMessage, WolfMessage, OcelotMessage, BatMessage, 
	BlazeMessage, CaveSpiderMessage, CreeperMessage, EnderdragonMessage,  EndermanMessage, GhastMessage, MagmaCubeMessage,
	MushroomCowMessage, PigZombieMessage, PlayerMessage, SilverfishMessage, SkeletonMessage, SlimeMessage, SpiderMessage, 
	SquidMessage, WitchMessage, WitherMessage, ZombieMessage;
	
	/**
	 * MessagePrefix goes in front of every text this class sends, joined by one space.
	 */
	String MessagePrefix, MessageConfigReload, MessageNoPermission, MessageConfigError, Currency;
	
    //Vault object
	public static Economy econ = null;
	/**
	 * Returns true only when the Vault plugin is loaded and some plugin has registered an Economy
	 * provider, and stores that provider in the static econ that entity_kill deposits through.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) return false;
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) return false;
        econ = rsp.getProvider();
        return econ != null;
    }
	
	//Basic objects
	ConfigLoader configloader=new ConfigLoader(this);
	/**
	 * Both helpers are built during field initialization, before onEnable runs; statdb keeps this
	 * plugin to reach the server's world folder and the log.
	 */
	StatdbManage statdb=new StatdbManage(this);
	/**
	 * Every status line goes to this server logger with a "[KillerMoney] - " prefix.
	 */
	Logger log = Logger.getLogger("Minecraft");
	
	//MobArena use
    public static MobArenaHandler maHandler;
    
    //Bukkit starting
	@Override
	public void onEnable() {
		
		//Config create and loading
		saveDefaultConfig();
		// KillerStatUse and WorkInMobArena are checked only after this load, further down
		// onEnable.
		configloader.ConfigLoad();
		
		//Kill statistics
		if(KillerStatUse) {statdb.sqliteConnection();}
		
		//Events registering
		getServer().getPluginManager().registerEvents(this, this);
		
		//Starting log
        this.log.info("[KillerMoney] - Started");
        
        //Vault economy setup
        if (setupEconomy()) {this.log.info("[KillerMoney] - Vault hooked");}
        // Without an economy the plugin disables itself, so no kill reaches a null econ.
        else {this.log.severe("[KillerMoney] - No Vault economy found, disabled"); getServer().getPluginManager().disablePlugin(this); return;}
        
        //Metrics setup
        try {
		    // Metrics starts only after the economy hook, so a plugin disabled for lack of Vault
		    // never starts it; an IOException just logs a line and enabling goes on.
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		    this.log.info("[KillerMoney] - Metrics started!");
		} 
		catch (IOException e) 
		{
			this.log.info("[KillerMoney] - Metrics failed!");
		}
		
		//MobArena setup
		if(!WorkInMobArena) {setupMobArenaHandler();}
	    // Reached only when Vault hooked; by here maHandler is set only if WorkInMobArena is false
	    // and MobArena is loaded.
	    super.onEnable();
		
	}
	
	//Bukkit disabling
	@Override
	public void onDisable() 
	{
		this.log.info("[KillerMoney] - Stopped");
		super.onDisable();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	// Only the killermoney command is handled; reload and about are matched case-insensitively and
	// both return true once handled.
	if(cmd.getName().equalsIgnoreCase("killermoney"))
	{
		if(args.length < 1) {return false;}
		else 
		{	
			//KillerMoney reload
			if(args[0].equalsIgnoreCase("reload")) 
			{
				if(sender.hasPermission("killermoney.cmd.reload")) {
					// Reload re-reads the config in place, and the confirmation uses
					// MessageConfigReload as it stands after that load.
					configloader.ConfigLoad();
					sender.sendMessage(MessagePrefix + " " + this.MessageConfigReload);
					return true;
				}
				else
				{
					// Without permission the sender gets only the no-permission text, not the usage.
					sender.sendMessage(MessagePrefix + " " + this.MessageNoPermission);
					return true;
				}
			}
			
			//KillerMoney about
			if(args[0].equalsIgnoreCase("about")) 
			{
				// The about text needs no permission.
				sender.sendMessage(MessagePrefix + " " + "KillerMoney! - Get cash for kill!");
				sender.sendMessage(MessagePrefix + " " + "Plugin programmer: plugin-author");
				sender.sendMessage(MessagePrefix + " " + "E-mail contact: author@mail.example");
				return true;
			}
			
		}
	}
	// Unknown subcommands end here, so Bukkit also prints the usage text for them.
	return false;
}
	//MobArena hooking function
	public void setupMobArenaHandler() {
		// getPlugin gives null when MobArena is not installed; then maHandler stays null and
		// in_mobarena reports every player as outside an arena.
		MobArena mobArena = (MobArena) getServer().getPluginManager().getPlugin("MobArena");
		if (mobArena == null) {
			this.log.info("[KillerMoney] - MobArena not found!");
			return;
		}

		maHandler = new MobArenaHandler();
	}

	/**
	 * Rolls a uniform amount between min and max and rounds it to two decimals: with min 1, max 3
	 * and a roll of 0.4, 1 + 0.4 * 2 = 1.8, formatted "1.80" and parsed back as 1.8. US symbols
	 * keep '.' as the separator so Double.valueOf can read the text; "##.00" has no grouping and
	 * no leading zero, so 1234.5 becomes "1234.50" and 0.5 becomes ".50", which still parses as
	 * 0.5.
	 */
	public double sum(double min, double max)
		{	
		double sum=0D;
		Random random=new Random();
		double doub=random.nextDouble();
		DecimalFormat two_digits = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US));
			sum=(min+doub*(max-min));
				sum=Double.valueOf((two_digits.format(sum)));
					return sum;
		}
	/**
	 * Fills %currency, %money and %playername in that order; %money is the double as Java prints
	 * it, so an amount of 1.8 shows as "1.8", not "1.80".
	 */
	public String message_replacer(String mess, double money, String playername){
			// The currency goes in as plain text, so a '$' or '\' anywhere in it prints as written.
			// replaceAll reads '$' and '\' in the other replacements specially; the leading
			// backslash makes their first character literal.
			mess=mess.replace("%currency", this.Currency);
				mess=mess.replaceAll("%money", "\\"+money);
					mess=mess.replaceAll("%playername", "\\"+playername);
							return mess;
	}
	/**
	 * Fills only %victim; OnEntityDie applies it to the text entity_kill already built, so the
	 * prefix and the other placeholders are in place first.
	 */
	public String message_replacer_pvp(String mess, String victim){
		mess=mess.replaceAll("%victim", "\\"+victim);
				return mess;
	}

	//Checks whether the player is currently inside a MobArena arena
	public boolean in_mobarena(String player_name)
	{
		// A null maHandler means MobArena was never hooked, which counts as not being in an arena.
		if(maHandler != null && maHandler.isPlayerInArena(player_name))
			{
				playingInArena = true;
			}
		else
			{
				playingInArena = false;
			}
		return playingInArena;
	}

	/**
	 * Chooses by the configured range: min below max rolls an amount with sum, equal values pay
	 * exactly that value, and min above max pays nothing and returns the prefixed
	 * MessageConfigError. For example min 5 and max 5 deposits 5, while min 10 and max 2 only
	 * yields the error text. In the paying cases the message is prefixed and filled before the
	 * deposit, by player name through econ.
	 */
	public String entity_kill(String Incoming_Message, String Player_Name, double MinMoney, double MaxMoney)
	{
		double random_money = 0D;
		String message;
		  
		  if((MinMoney != MaxMoney) && (MinMoney < MaxMoney)) 
			{
			  		random_money = this.sum(MinMoney, MaxMoney);
			  		message = this.message_replacer(this.MessagePrefix + " " + Incoming_Message, random_money, Player_Name);
			  		econ.depositPlayer(Player_Name, random_money);
			}
		else if (MinMoney == MaxMoney)
			{
				random_money = MinMoney;
			    message = this.message_replacer(this.MessagePrefix + " " + Incoming_Message, random_money, Player_Name);
				econ.depositPlayer(Player_Name, MinMoney);
			}
		else 
			{
			message = this.MessagePrefix + " " + this.MessageConfigError;
			}
		return message;
	}
	@EventHandler
	public void OnEntityDie(EntityDeathEvent ed)
	{
		Player Player1 = null;
		Player1 = ed.getEntity().getKiller();
		EntityType et = ed.getEntityType();
		
		// getKiller is null unless a player made the kill, so other deaths pay nothing; the killer
		// also needs the killermoney.getcash permission.
		if(ed.getEntity().getKiller() != null && Player1.hasPermission("killermoney.getcash")) 
		{
		
			// With WorkInMobArena set, kills pay everywhere; otherwise in_mobarena must find the
			// killer outside every arena.
			if((WorkInMobArena) ||	(!this.in_mobarena(Player1.getName()))) 
			{
				// Each line tests a different EntityType together with its enable flag, so at most
				// one fires per death. It sends the entity_kill text and, with KillerStatUse on,
				// adds one to that type's column, even when the range gave the config error. The
				// names passed must match the columns StatdbManage creates.
				if(et.equals(EntityType.PIG) && this.PigUse) {Player1.sendMessage(this.entity_kill(this.PigMessage, Player1.getName(), this.PigMinMoney, this.PigMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Pig", Player1.getName());}}
				if(et.equals(EntityType.SHEEP) && this.SheepUse) {Player1.sendMessage(this.entity_kill(this.SheepMessage, Player1.getName(), this.SheepMinMoney, this.SheepMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Sheep", Player1.getName());}}
				if(et.equals(EntityType.CHICKEN) && this.ChickenUse) {Player1.sendMessage(this.entity_kill(this.ChickenMessage, Player1.getName(), this.ChickenMinMoney, this.ChickenMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Chicken", Player1.getName());}}
				if(et.equals(EntityType.COW) && this.CowUse) {Player1.sendMessage(this.entity_kill(this.CowMessage, Player1.getName(), this.CowMinMoney, this.CowMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Cow", Player1.getName());}}
				if(et.equals(EntityType.HORSE) && this.HorseUse) {Player1.sendMessage(this.entity_kill(this.HorseMessage, Player1.getName(), this.HorseMinMoney, this.HorseMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Horse", Player1.getName());}}
				if(et.equals(EntityType.WOLF) && this.WolfUse) {Player1.sendMessage(this.entity_kill(this.WolfMessage, Player1.getName(), this.WolfMinMoney, this.WolfMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Wolf", Player1.getName());}}
				if(et.equals(EntityType.OCELOT) && this.OcelotUse) {Player1.sendMessage(this.entity_kill(this.OcelotMessage, Player1.getName(), this.OcelotMinMoney, this.OcelotMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Ocelot", Player1.getName());}}
				if(et.equals(EntityType.BAT) && this.BatUse) {Player1.sendMessage(this.entity_kill(this.BatMessage, Player1.getName(), this.BatMinMoney, this.BatMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Bat", Player1.getName());}}
				if(et.equals(EntityType.BLAZE) && this.BlazeUse) {Player1.sendMessage(this.entity_kill(this.BlazeMessage, Player1.getName(), this.BlazeMinMoney, this.BlazeMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Blaze", Player1.getName());}}
				if(et.equals(EntityType.CAVE_SPIDER) && this.CaveSpiderUse) {Player1.sendMessage(this.entity_kill(this.CaveSpiderMessage, Player1.getName(), this.CaveSpiderMinMoney, this.CaveSpiderMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("CaveSpider", Player1.getName());}}
				if(et.equals(EntityType.CREEPER) && this.CreeperUse) {Player1.sendMessage(this.entity_kill(this.CreeperMessage, Player1.getName(), this.CreeperMinMoney, this.CreeperMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Creeper", Player1.getName());}}
				if(et.equals(EntityType.ENDER_DRAGON) && this.EnderdragonUse) {Player1.sendMessage(this.entity_kill(this.EnderdragonMessage, Player1.getName(), this.EnderdragonMinMoney, this.EnderdragonMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Enderdragon", Player1.getName());}}
				if(et.equals(EntityType.ENDERMAN) && this.EndermanUse) {Player1.sendMessage(this.entity_kill(this.EndermanMessage, Player1.getName(), this.EndermanMinMoney, this.EndermanMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Enderman", Player1.getName());}}
				if(et.equals(EntityType.GHAST) && this.GhastUse) {Player1.sendMessage(this.entity_kill(this.GhastMessage, Player1.getName(), this.GhastMinMoney, this.GhastMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Ghast", Player1.getName());}}
				if(et.equals(EntityType.MAGMA_CUBE) && this.MagmaCubeUse) {Player1.sendMessage(this.entity_kill(this.MagmaCubeMessage, Player1.getName(), this.MagmaCubeMinMoney, this.MagmaCubeMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("MagmaCube", Player1.getName());}}
				if(et.equals(EntityType.MUSHROOM_COW) && this.MushroomCowUse) {Player1.sendMessage(this.entity_kill(this.MushroomCowMessage, Player1.getName(), this.MushroomCowMinMoney, this.MushroomCowMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("MushroomCow", Player1.getName());}}
				if(et.equals(EntityType.PIG_ZOMBIE) && this.PigZombieUse) {Player1.sendMessage(this.entity_kill(this.PigZombieMessage, Player1.getName(), this.PigZombieMinMoney, this.PigZombieMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("PigZombie", Player1.getName());}}
				// The cast holds because the type is PLAYER; the victim's name fills %victim in
				// the finished message, while %playername stays the killer.
				if(et.equals(EntityType.PLAYER) && this.PlayerUse) {Player1.sendMessage(this.message_replacer_pvp(this.entity_kill(this.PlayerMessage, Player1.getName(), this.PlayerMinMoney, this.PlayerMaxMoney),((Player)ed.getEntity()).getName())); if(this.KillerStatUse) {statdb.db_kezeles("Player", Player1.getName());}}
				if(et.equals(EntityType.SILVERFISH) && this.SilverfishUse) {Player1.sendMessage(this.entity_kill(this.SilverfishMessage, Player1.getName(), this.SilverfishMinMoney, this.SilverfishMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Silverfish", Player1.getName());}}
				if(et.equals(EntityType.SKELETON) && this.SkeletonUse) {Player1.sendMessage(this.entity_kill(this.SkeletonMessage, Player1.getName(), this.SkeletonMinMoney, this.SkeletonMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Skeleton", Player1.getName());}}
				if(et.equals(EntityType.SLIME) && this.SlimeUse) {Player1.sendMessage(this.entity_kill(this.SlimeMessage, Player1.getName(), this.SlimeMinMoney, this.SlimeMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Slime", Player1.getName());}}
				if(et.equals(EntityType.SPIDER) && this.SpiderUse) {Player1.sendMessage(this.entity_kill(this.SpiderMessage, Player1.getName(), this.SpiderMinMoney, this.SpiderMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Spider", Player1.getName());}}
				if(et.equals(EntityType.SQUID) && this.SquidUse) {Player1.sendMessage(this.entity_kill(this.SquidMessage, Player1.getName(), this.SquidMinMoney, this.SquidMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Squid", Player1.getName());}}
				if(et.equals(EntityType.WITCH) && this.WitchUse) {Player1.sendMessage(this.entity_kill(this.WitchMessage, Player1.getName(), this.WitchMinMoney, this.WitchMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Witch", Player1.getName());}}
				if(et.equals(EntityType.WITHER) && this.WitherUse) {Player1.sendMessage(this.entity_kill(this.WitherMessage, Player1.getName(), this.WitherMinMoney, this.WitherMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Wither", Player1.getName());}}
				if(et.equals(EntityType.ZOMBIE) && this.ZombieUse) {Player1.sendMessage(this.entity_kill(this.ZombieMessage, Player1.getName(), this.ZombieMinMoney, this.ZombieMaxMoney)); if(this.KillerStatUse) {statdb.db_kezeles("Zombie", Player1.getName());}}	
		}
		}

  }
  	
	



}
