/*
 * Pays a player through the Vault economy when they kill an entity type that the config enables,
 * and can also count those kills per player in a SQLite file. onEnable hooks the economy, copies
 * the config into fields through onConfigLoad, and opens the stats database when
 * KillerStat.Enabled is on; the reload command reruns onConfigLoad. On each death OnEntityDie
 * finds the block for the entity type, draws an amount with sum, fills the template with
 * message_replacer or message_replacer_pvp, deposits through the static econ and hands the kill to
 * db_kezeles. Until onConfigLoad has run every enable flag is false, so no death pays anything
 * before that.
 */
package me.obvador.KillerMoney;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.sqlite.SQLite;

/**
 * Acts both as the plugin main class and as its own event listener; onEnable registers this same
 * instance so OnEntityDie receives death events.
 */
public class KillerMoney extends JavaPlugin implements Listener{
	
	/**
	 * One enable flag per entity type, copied from <Type>.Enabled by onConfigLoad; OnEntityDie
	 * pays a type only while its flag is true. KillerStatUse instead decides whether paid kills
	 * reach db_kezeles.
	 */
	boolean PigUse;
	boolean SheepUse;
	boolean ChickenUse;
	boolean CowUse;
	boolean HorseUse;
	boolean WolfUse;
	boolean OcelotUse;
	boolean BatUse;
	boolean BlazeUse;
	boolean CaveSpiderUse;
	boolean CreeperUse;
	boolean EnderdragonUse;
	boolean EndermanUse;
	boolean GhastUse;
	boolean MagmaCubeUse;
	boolean MushroomCowUse;
	boolean PigZombieUse;
	boolean PlayerUse;
	boolean SilverfishUse;
	boolean SkeletonUse;
	boolean SlimeUse;
	boolean SpiderUse;
	boolean SquidUse;
	boolean WitchUse;
	boolean WitherUse;
	boolean ZombieUse;
	boolean KillerStatUse;
	
	/**
	 * Lower bound of each type's reward, from <Type>.MinMoney. OnEntityDie compares it with the
	 * matching max at every kill: below it an amount is drawn, equal to it this value is paid as
	 * is, above it nothing is paid.
	 */
	double PigMinMoney;
	double SheepMinMoney;
	double ChickenMinMoney;
	double CowMinMoney;
	double HorseMinMoney;
	double WolfMinMoney;
	double OcelotMinMoney;
	double BatMinMoney;
	double BlazeMinMoney;
	double CaveSpiderMinMoney;
	double CreeperMinMoney;
	double EnderdragonMinMoney;
	double EndermanMinMoney;
	double GhastMinMoney;
	double MagmaCubeMinMoney;
	double MushroomCowMinMoney;
	double PigZombieMinMoney;
	double PlayerMinMoney;
	double SilverfishMinMoney;
	double SkeletonMinMoney;
	double SlimeMinMoney;
	double SpiderMinMoney;
	double SquidMinMoney;
	double WitchMinMoney;
	double WitherMinMoney;
	double ZombieMinMoney;
	
	/**
	 * Upper bound of each type's reward, from <Type>.MaxMoney; sum can return this value itself
	 * once its result is rounded to two decimals.
	 */
	double PigMaxMoney;
	double SheepMaxMoney;
	double ChickenMaxMoney;
	double CowMaxMoney;
	double HorseMaxMoney;
	double WolfMaxMoney;
	double OcelotMaxMoney;
	double BatMaxMoney;
	double BlazeMaxMoney;
	double CaveSpiderMaxMoney;
	double CreeperMaxMoney;
	double EnderdragonMaxMoney;
	double EndermanMaxMoney;
	double GhastMaxMoney;
	double MagmaCubeMaxMoney;
	double MushroomCowMaxMoney;
	double PigZombieMaxMoney;
	double PlayerMaxMoney;
	double SilverfishMaxMoney;
	double SkeletonMaxMoney;
	double SlimeMaxMoney;
	double SpiderMaxMoney;
	double SquidMaxMoney;
	double WitchMaxMoney;
	double WitherMaxMoney;
	double ZombieMaxMoney;
	
	/**
	 * Kill message templates, stored with & colour codes already translated. Each may contain
	 * %currency, %money and %playername; PlayerMessage may also contain %victim.
	 */
	String PigMessage;
	String SheepMessage;
	String ChickenMessage;
	String CowMessage;
	String HorseMessage;
	String WolfMessage;
	String OcelotMessage;
	String BatMessage;
	String BlazeMessage;
	String CaveSpiderMessage;
	String CreeperMessage;
	String EnderdragonMessage;
	String EndermanMessage;
	String GhastMessage;
	String MagmaCubeMessage;
	String MushroomCowMessage;
	String PigZombieMessage;
	String PlayerMessage;
	String SilverfishMessage;
	String SkeletonMessage;
	String SlimeMessage;
	String SpiderMessage;
	String SquidMessage;
	String WitchMessage;
	String WitherMessage;
	String ZombieMessage;
	/**
	 * MessagePrefix starts every chat line the plugin sends, Currency replaces %currency, and the
	 * other three are the replies for a reload, a missing permission and a min/max range where min
	 * is above max.
	 */
	String MessagePrefix;
	String MessageConfigReload;
	String MessageNoPermission;
	String MessageConfigError;
	String Currency;
	
	/**
	 * Economy provider stored by setupEconomy; static, and read by every deposit in OnEntityDie.
	 */
	public static Economy econ = null;
	
	/**
	 * The one stats connection, opened by sqliteConnection and used by db_kezeles; it stays null
	 * when stats were off at startup or opening failed, which db_kezeles checks first.
	 */
	private static Connection conn = null;
	public SQLite sqlite;
	
	/**
	 * Every message written through this logger carries its own [KillerMoney] tag, since the
	 * logger is shared rather than the plugin's own.
	 */
	Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * Returns true only when the Vault plugin is loaded and the services manager holds an Economy
	 * registration whose provider is non-null. A missing plugin or registration returns false
	 * before econ is written.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	/**
	 * Copies every config value into the fields, so an edit to config.yml takes effect through the
	 * reload command without a restart. Each string goes through translateAlternateColorCodes,
	 * which turns & followed by a colour code into the section-sign form chat uses, so a template
	 * can write &a for green.
	 */
	public void onConfigLoad()
	{
		// Must come first so the getters below read the file as it is now, not the copy loaded
		// earlier.
		reloadConfig();
		/* Config.yml betöltése változóba */
		MessagePrefix = getConfig().getString("MessagePrefix");
		Currency = getConfig().getString("Currency");
		MessageConfigReload = getConfig().getString("MessageConfigReload");
		MessageNoPermission = getConfig().getString("MessageNoPermission");
		MessageConfigError = getConfig().getString("MessageConfigError");
		
		MessagePrefix = ChatColor.translateAlternateColorCodes('&', MessagePrefix);		
		Currency = ChatColor.translateAlternateColorCodes('&', Currency);			
		MessageConfigReload = ChatColor.translateAlternateColorCodes('&', MessageConfigReload);			
		MessageNoPermission = ChatColor.translateAlternateColorCodes('&', MessageNoPermission);		
		MessageConfigError = ChatColor.translateAlternateColorCodes('&', MessageConfigError);		
		
		PigUse = getConfig().getBoolean("Pig.Enabled");
		SheepUse = getConfig().getBoolean("Sheep.Enabled");
		ChickenUse = getConfig().getBoolean("Chicken.Enabled");
		CowUse = getConfig().getBoolean("Cow.Enabled");
		HorseUse = getConfig().getBoolean("Horse.Enabled");
		WolfUse = getConfig().getBoolean("Wolf.Enabled");
		OcelotUse = getConfig().getBoolean("Ocelot.Enabled");
		BatUse = getConfig().getBoolean("Bat.Enabled");
		BlazeUse = getConfig().getBoolean("Blaze.Enabled");
		CaveSpiderUse = getConfig().getBoolean("CaveSpider.Enabled");
		CreeperUse = getConfig().getBoolean("Creeper.Enabled");
		EnderdragonUse = getConfig().getBoolean("Enderdragon.Enabled");
		EndermanUse = getConfig().getBoolean("Enderman.Enabled");
		GhastUse = getConfig().getBoolean("Ghast.Enabled");
		MagmaCubeUse = getConfig().getBoolean("MagmaCube.Enabled");
		MushroomCowUse = getConfig().getBoolean("MushroomCow.Enabled");
		PigZombieUse = getConfig().getBoolean("PigZombie.Enabled");
		PlayerUse = getConfig().getBoolean("Player.Enabled");
		SilverfishUse = getConfig().getBoolean("Silverfish.Enabled");
		SkeletonUse = getConfig().getBoolean("Skeleton.Enabled");
		SlimeUse = getConfig().getBoolean("Slime.Enabled");
		SpiderUse = getConfig().getBoolean("Spider.Enabled");
		SquidUse = getConfig().getBoolean("Squid.Enabled");
		WitchUse = getConfig().getBoolean("Witch.Enabled");
		WitherUse = getConfig().getBoolean("Wither.Enabled");
		ZombieUse = getConfig().getBoolean("Zombie.Enabled");
		
		// Reread on every reload, but only onEnable opens the database; switching this on by
		// reload leaves conn null, and db_kezeles then returns without counting.
		KillerStatUse = getConfig().getBoolean("KillerStat.Enabled");
		
		// Bounds are stored exactly as read; whether min exceeds max is decided in OnEntityDie at
		// each kill, not here.
		PigMinMoney = getConfig().getDouble("Pig.MinMoney");
		SheepMinMoney = getConfig().getDouble("Sheep.MinMoney");
		ChickenMinMoney = getConfig().getDouble("Chicken.MinMoney");
		CowMinMoney = getConfig().getDouble("Cow.MinMoney");
		HorseMinMoney = getConfig().getDouble("Horse.MinMoney");
		WolfMinMoney = getConfig().getDouble("Wolf.MinMoney");
		OcelotMinMoney = getConfig().getDouble("Ocelot.MinMoney");
		BatMinMoney = getConfig().getDouble("Bat.MinMoney");
		BlazeMinMoney = getConfig().getDouble("Blaze.MinMoney");
		CaveSpiderMinMoney = getConfig().getDouble("CaveSpider.MinMoney");
		CreeperMinMoney = getConfig().getDouble("Creeper.MinMoney");
		EnderdragonMinMoney = getConfig().getDouble("Enderdragon.MinMoney");
		EndermanMinMoney = getConfig().getDouble("Enderman.MinMoney");
		GhastMinMoney = getConfig().getDouble("Ghast.MinMoney");
		MagmaCubeMinMoney = getConfig().getDouble("MagmaCube.MinMoney");
		MushroomCowMinMoney = getConfig().getDouble("MushroomCow.MinMoney");
		PigZombieMinMoney = getConfig().getDouble("PigZombie.MinMoney");
		PlayerMinMoney = getConfig().getDouble("Player.MinMoney");
		SilverfishMinMoney = getConfig().getDouble("Silverfish.MinMoney");
		SkeletonMinMoney = getConfig().getDouble("Skeleton.MinMoney");
		SlimeMinMoney = getConfig().getDouble("Slime.MinMoney");
		SpiderMinMoney = getConfig().getDouble("Spider.MinMoney");
		SquidMinMoney = getConfig().getDouble("Squid.MinMoney");
		WitchMinMoney = getConfig().getDouble("Witch.MinMoney");
		WitherMinMoney = getConfig().getDouble("Wither.MinMoney");
		ZombieMinMoney = getConfig().getDouble("Zombie.MinMoney");
		
		PigMaxMoney = getConfig().getDouble("Pig.MaxMoney");
		SheepMaxMoney = getConfig().getDouble("Sheep.MaxMoney");
		ChickenMaxMoney = getConfig().getDouble("Chicken.MaxMoney");
		CowMaxMoney = getConfig().getDouble("Cow.MaxMoney");
		HorseMaxMoney = getConfig().getDouble("Horse.MaxMoney");
		WolfMaxMoney = getConfig().getDouble("Wolf.MaxMoney");
		OcelotMaxMoney = getConfig().getDouble("Ocelot.MaxMoney");
		BatMaxMoney = getConfig().getDouble("Bat.MaxMoney");
		BlazeMaxMoney = getConfig().getDouble("Blaze.MaxMoney");
		CaveSpiderMaxMoney = getConfig().getDouble("CaveSpider.MaxMoney");
		CreeperMaxMoney = getConfig().getDouble("Creeper.MaxMoney");
		EnderdragonMaxMoney = getConfig().getDouble("Enderdragon.MaxMoney");
		EndermanMaxMoney = getConfig().getDouble("Enderman.MaxMoney");
		GhastMaxMoney = getConfig().getDouble("Ghast.MaxMoney");
		MagmaCubeMaxMoney = getConfig().getDouble("MagmaCube.MaxMoney");
		MushroomCowMaxMoney = getConfig().getDouble("MushroomCow.MaxMoney");
		PigZombieMaxMoney = getConfig().getDouble("PigZombie.MaxMoney");
		PlayerMaxMoney = getConfig().getDouble("Player.MaxMoney");
		SilverfishMaxMoney = getConfig().getDouble("Silverfish.MaxMoney");
		SkeletonMaxMoney = getConfig().getDouble("Skeleton.MaxMoney");
		SlimeMaxMoney = getConfig().getDouble("Slime.MaxMoney");
		SpiderMaxMoney = getConfig().getDouble("Spider.MaxMoney");
		SquidMaxMoney = getConfig().getDouble("Squid.MaxMoney");
		WitchMaxMoney = getConfig().getDouble("Witch.MaxMoney");
		WitherMaxMoney = getConfig().getDouble("Wither.MaxMoney");
		ZombieMaxMoney = getConfig().getDouble("Zombie.MaxMoney");
		
		PigMessage = getConfig().getString("Pig.Message");
		SheepMessage = getConfig().getString("Sheep.Message");
		ChickenMessage = getConfig().getString("Chicken.Message");
		CowMessage = getConfig().getString("Cow.Message");
		HorseMessage = getConfig().getString("Horse.Message");
		WolfMessage = getConfig().getString("Wolf.Message");
		OcelotMessage = getConfig().getString("Ocelot.Message");
		BatMessage = getConfig().getString("Bat.Message");
		BlazeMessage = getConfig().getString("Blaze.Message");
		CaveSpiderMessage = getConfig().getString("CaveSpider.Message");
		CreeperMessage = getConfig().getString("Creeper.Message");
		EnderdragonMessage = getConfig().getString("Enderdragon.Message");
		EndermanMessage = getConfig().getString("Enderman.Message");
		GhastMessage = getConfig().getString("Ghast.Message");
		MagmaCubeMessage = getConfig().getString("MagmaCube.Message");
		MushroomCowMessage = getConfig().getString("MushroomCow.Message");
		PigZombieMessage = getConfig().getString("PigZombie.Message");
		PlayerMessage = getConfig().getString("Player.Message");	
		SilverfishMessage = getConfig().getString("Silverfish.Message");
		SkeletonMessage = getConfig().getString("Skeleton.Message");
		SlimeMessage = getConfig().getString("Slime.Message");
		SpiderMessage = getConfig().getString("Spider.Message");
		SquidMessage = getConfig().getString("Squid.Message");
		WitchMessage = getConfig().getString("Witch.Message");
		WitherMessage = getConfig().getString("Wither.Message");
		ZombieMessage = getConfig().getString("Zombie.Message");
		
		// Translating once here means OnEntityDie only has to substitute placeholders at each
		// kill.
		PigMessage = ChatColor.translateAlternateColorCodes('&', PigMessage);
		SheepMessage = ChatColor.translateAlternateColorCodes('&', SheepMessage);
		ChickenMessage = ChatColor.translateAlternateColorCodes('&', ChickenMessage);
		CowMessage = ChatColor.translateAlternateColorCodes('&', CowMessage);
		HorseMessage = ChatColor.translateAlternateColorCodes('&', HorseMessage);
		WolfMessage = ChatColor.translateAlternateColorCodes('&', WolfMessage);			
		OcelotMessage = ChatColor.translateAlternateColorCodes('&', OcelotMessage);
		BatMessage = ChatColor.translateAlternateColorCodes('&', BatMessage);
		BlazeMessage = ChatColor.translateAlternateColorCodes('&', BlazeMessage);
		CaveSpiderMessage = ChatColor.translateAlternateColorCodes('&', CaveSpiderMessage);			
		CreeperMessage = ChatColor.translateAlternateColorCodes('&', CreeperMessage);			
		EnderdragonMessage = ChatColor.translateAlternateColorCodes('&', EnderdragonMessage);			
		EndermanMessage = ChatColor.translateAlternateColorCodes('&', EndermanMessage);			
		GhastMessage = ChatColor.translateAlternateColorCodes('&', GhastMessage);			
		MagmaCubeMessage = ChatColor.translateAlternateColorCodes('&', MagmaCubeMessage);			
		MushroomCowMessage = ChatColor.translateAlternateColorCodes('&', MushroomCowMessage);			
		PigZombieMessage = ChatColor.translateAlternateColorCodes('&', PigZombieMessage);
		PlayerMessage = ChatColor.translateAlternateColorCodes('&', PlayerMessage);	
		SilverfishMessage = ChatColor.translateAlternateColorCodes('&', SilverfishMessage);
		SkeletonMessage = ChatColor.translateAlternateColorCodes('&', SkeletonMessage);
		SlimeMessage = ChatColor.translateAlternateColorCodes('&', SlimeMessage);
		SpiderMessage = ChatColor.translateAlternateColorCodes('&', SpiderMessage);
		SquidMessage = ChatColor.translateAlternateColorCodes('&', SquidMessage);
		WitchMessage = ChatColor.translateAlternateColorCodes('&', WitchMessage);
		WitherMessage = ChatColor.translateAlternateColorCodes('&', WitherMessage);
		ZombieMessage = ChatColor.translateAlternateColorCodes('&', ZombieMessage);	
	}
	
	@Override
	public void onEnable()
	{
		// saveDefaultConfig writes the bundled config.yml into the data folder only when no file
		// exists there, so an edited file survives restarts; it also leaves the data folder in
		// place for stats.db.
		this.saveDefaultConfig();
		reloadConfig();
		// From here Bukkit calls OnEntityDie for each EntityDeathEvent on this instance.
		getServer().getPluginManager().registerEvents(this, this);
		log.info("[KillerMoney] - Started");
		/* Vault betöltése */
		if(setupEconomy())
		{
			log.info("[KillerMoney] - Vault hooked");
		}
		else
		{
			// Without an economy the plugin disables itself, so no kill reaches a null econ.
			log.severe("[KillerMoney] - No Vault economy found, disabled");
			getServer().getPluginManager().disablePlugin(this);
			// Stops before the config, stats and metrics steps, which a disabled plugin does not
			// need.
			return;
		}
		/* Kiolvassuk a config-ot */
		onConfigLoad();
		/* Kill statistics open at enable, when KillerStat.Enabled is on */
		if(KillerStatUse)
		{
			// Has to follow onConfigLoad, because KillerStatUse is only set once the config has
			// been copied.
			sqliteConnection();
		}
		/* Metrics */
		try{
	        Metrics metrics = new Metrics(this);
	        metrics.start();
	        log.info("[KillerMoney] - Metrics started!");
	    }catch(IOException e){
	        // A metrics failure is only logged; the plugin stays enabled and kills are still paid.
	        log.info("[KillerMoney] - Metrics failed!");
	    }
		super.onEnable();
	}
	
	@Override
	public void onDisable()
	{
		log.info("[KillerMoney] - Stopped");
		super.onDisable();
	}
	
	/**
	 * Handles /killermoney reload and /killermoney about. Returning false, as for a bare command
	 * or an unknown subcommand, makes Bukkit print the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("killermoney"))
		{ 
			// Without this check, args[0] below would throw an ArrayIndexOutOfBoundsException for
			// a bare /killermoney.
			if(args.length < 1)
			{
				return false;
			}
			
			if(args[0].equalsIgnoreCase("reload"))
			{
				// Only reload checks a permission; a refusal still returns true, so the
				// no-permission line is not followed by usage text.
				if(sender.hasPermission("killermoney.cmd.reload"))
				{
					onConfigLoad();
					sender.sendMessage(MessagePrefix + " " + MessageConfigReload);
					return true;
				}else {
					sender.sendMessage(MessagePrefix + " " + MessageNoPermission);
					return true;
				}
			}
			
			// about needs no permission and prints three fixed lines, each behind MessagePrefix.
			if(args[0].equalsIgnoreCase("about"))
			{
				sender.sendMessage(MessagePrefix + " " + "KillerMoney! - Get cash for kill!");
				sender.sendMessage(MessagePrefix + " " + "Plugin programmer: plugindev");
				sender.sendMessage(MessagePrefix + " " + "E-mail contact: plugindev@mail.example");
				return true;
			}
		}
		
		// Reached for any other command name and for subcommands other than reload or about.
		return false;
	}

	/**
	 * Adatbázis kapcsolat létrehozása
	 */
    public void sqliteConnection()
    {
        // Opens stats.db in the plugin's data folder, creating the file if needed, and makes sure
        // statdb exists: one row per player, keyed by name, and one integer kill counter per
        // rewarded type. Those column names are the strings OnEntityDie passes to db_kezeles.
        try
        {
            // Loading this class registers the SQLite JDBC driver with DriverManager, so the
            // jdbc:sqlite: URL below can be resolved.
            Class.forName("org.sqlite.JDBC" );
            // Writing the path from getDataFolder() places stats.db beside config.yml; the result
            // is stored in the static conn that db_kezeles reads.
            conn = DriverManager.getConnection("jdbc:sqlite:" + getDataFolder() + "/stats.db");
            Statement sql = conn.createStatement();
            // IF NOT EXISTS lets this run on every start without touching an existing table or its
            // counts.
            sql.execute("CREATE TABLE IF NOT EXISTS `statdb` (`Playername` VARCHAR(50) PRIMARY KEY," +
			 "`Pig` INT NOT NULL,`Sheep` INT NOT NULL,`Chicken` INT NOT NULL,`Cow` INT NOT NULL," +
			 "`Horse` INT NOT NULL,`Wolf` INT NOT NULL,`Ocelot` INT NOT NULL,`Bat` INT NOT NULL," +
			 "`Blaze` INT NOT NULL,`CaveSpider` INT NOT NULL,`Creeper` INT NOT NULL,`Enderdragon` INT NOT NULL," +
			 "`Enderman` INT NOT NULL,`Ghast` INT NOT NULL,`MagmaCube` INT NOT NULL,`MushroomCow` INT NOT NULL," +
			 "`PigZombie` INT NOT NULL,`Player` INT NOT NULL,`Silverfish` INT NOT NULL,`Skeleton` INT NOT NULL," +
			 "`Slime` INT NOT NULL,`Spider` INT NOT NULL,`Squid` INT NOT NULL,`Witch` INT NOT NULL," +
			 "`Wither` INT NOT NULL,`Zombie` INT NOT NULL);");
            sql.close();
            sql = conn.createStatement();
            sql.close();
        }
        catch(Exception e)
        {
        	// On any failure here conn keeps its previous value, which is null if no connection
        	// was ever made; db_kezeles then counts nothing.
        	log.info("[KillerMoney] - Stat starting failed!");
            e.printStackTrace();
            e.getMessage();
        }
    }
    
    /**
     * Adds one to the named counter column for a player, creating the player's row on first use.
     * EntityType must be one of the column names from sqliteConnection, because it is written into
     * the SQL text while only the player name is bound as a parameter. Example: a player's first
     * Pig kill updates 0 rows, inserts a row of zeros, then updates again to leave Pig at 1; a
     * later kill updates 1 row and stops.
     */
    public void db_kezeles(String EntityType, String PlayerName)
    {
    	int rows = 0;
    	// Returning here lets kills be paid normally when no stats connection exists.
    	if(conn == null) return;
	    String query_frissit = "UPDATE statdb SET " + EntityType + "=" + EntityType + " +1 WHERE Playername = ?;";
	    // With no column list, the values follow the table's column order: the bound name first,
	    // then zeros for the counters.
	    String query_letrehoz = "INSERT INTO statdb VALUES (?,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);";
	    
		try
		{
			PreparedStatement sql = conn.prepareStatement(query_frissit);
			sql.setString(1, PlayerName);
	        // executeUpdate returns the number of changed rows; 0 means the Playername key has no
	        // row yet.
	        rows = sql.executeUpdate();
	        sql.close();
	        if(rows <= 0)
	        {
	        	sql = conn.prepareStatement(query_letrehoz);
	        	sql.setString(1, PlayerName);
				sql.execute();
				sql.close();
				// The update runs again after the insert so that this kill is counted and not just
				// the empty row.
				sql = conn.prepareStatement(query_frissit);
				sql.setString(1, PlayerName);
				sql.execute();
				sql.close();
	        }
		}
		catch (SQLException e)
		{
			// A database error is printed and dropped; by this point the kill's money has already
			// been deposited, so the payout stands.
			e.printStackTrace();
			e.getMessage();
		}
    }
    
    /**
     * Draws an amount uniformly between min and max and rounds it to two decimals. nextDouble lies
     * in [0,1), so before rounding the value is at least min and below max; rounding can still
     * reach max. Example: min 1, max 5 and a draw of 0.4567 give 1 + 0.4567 * 4 = 2.8268,
     * formatted as 2.83. OnEntityDie calls it only when min is below max.
     */
    public double sum(double min, double max)
    {
    	double sum = 0;
    	double random = new Random().nextDouble();
        // Locale.US fixes the decimal separator as a dot, so Double.valueOf can parse the text
        // even on servers whose default locale writes a comma.
        DecimalFormat two_digits = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US));
        sum = (min + (random * (max - min)));
        // Formatting then reparsing does the rounding, with DecimalFormat's default HALF_EVEN
        // mode; for a value below 1 the pattern gives text like .15, which Double.valueOf still
        // reads as 0.15.
        sum = Double.valueOf(two_digits.format(sum));
        return sum;
    }
    
    /**
     * Fills a template for a non-player kill. The amount is written by Double's own toString, not
     * the two-decimal format, so 2.5 shows as 2.5, a fixed 5 shows as 5.0, and 10000000 or more
     * switches to scientific form such as 1.0E7.
     */
    public String message_replacer(String mess, double money, String playername)
    {
    	String message = mess;
    	// The currency goes in as plain text, so a '$' or '\' anywhere in it prints as written.
    	// replaceAll reads the other replacements as regex replacement text, where '$' starts a
    	// group reference and '\' escapes; the "\\" prefix makes their first character literal.
    	message = message.replace("%currency", Currency);
    	message = message.replaceAll("%money","\\" + money);
    	message = message.replaceAll("%playername","\\" + playername);
    	return message;
    }
    /**
     * Same as message_replacer plus %victim, the killed player's name. The same first-character
     * escaping applies to every value but the currency.
     */
    public String message_replacer_pvp(String mess, double money, String playername, String victim)
    {
    	String message = mess;
    	message = message.replace("%currency", Currency);
    	message = message.replaceAll("%money","\\" + money);
    	message = message.replaceAll("%playername","\\" + playername);
    	message = message.replaceAll("%victim","\\" + victim);
    	return message;
    }

    /**
     * Pays the killer of each death that has a player as killer. Each block below tests a
     * different EntityType, so at most one runs per death, and all follow one pattern: min below
     * max draws with sum, min equal to max pays min exactly, and min above max sends
     * MessageConfigError and pays nothing. The message always goes out before the deposit, and
     * with KillerStatUse on the kill is counted whatever branch ran.
     */
    @EventHandler
	public void OnEntityDie(EntityDeathEvent ed) {
		Player Player1 = null;
		Player1 = ed.getEntity().getKiller();
		EntityType et = ed.getEntityType();
		double random_money = 0;
		
		// getKiller is null when no player caused the death, for example a fall or a mob attack;
		// such deaths are neither paid nor counted.
		if(ed.getEntity().getKiller() != null)
		{
			// Pig example: MinMoney 0.5 and MaxMoney 2 draw an amount such as 1.37; 2 and 2 pay
			// exactly 2.0; 3 and 1 pay nothing and show the config error.
			if((et.equals(EntityType.PIG)) && (PigUse == true))
			{
				// Together the two tests amount to min < max; equal and inverted bounds fall to
				// the branches below.
				if((PigMinMoney != PigMaxMoney) && (PigMinMoney < PigMaxMoney))
	    		{
	    			random_money = sum(PigMinMoney, PigMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + PigMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			// Uses the name-based depositPlayer with the same amount the message just
	    			// showed.
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(PigMinMoney == PigMaxMoney){
	    			random_money = PigMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + PigMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), PigMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Pig", Player1.getName());
			}
			
			// Sheep example with MinMoney 1 and MaxMoney 3: a draw of 0.25 gives 1 + 0.25 * 2 =
			// 1.5, which the message shows as 1.5.
			if((et.equals(EntityType.SHEEP)) && (SheepUse == true))
			{
				if((SheepMinMoney != SheepMaxMoney) && (SheepMinMoney < SheepMaxMoney))
	    		{
	    			random_money = sum(SheepMinMoney, SheepMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + SheepMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(SheepMinMoney == SheepMaxMoney){
	    			// random_money is set here only so the message shows the fixed amount; the
	    			// deposit reads SheepMinMoney directly, the same value.
	    			random_money = SheepMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + SheepMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), SheepMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				// The string must match a statdb column exactly, since db_kezeles writes it into
				// its SQL unchanged.
				if(KillerStatUse) db_kezeles("Sheep", Player1.getName());
			}
			
			if((et.equals(EntityType.CHICKEN)) && (ChickenUse == true))
			{
				if((ChickenMinMoney != ChickenMaxMoney) && (ChickenMinMoney < ChickenMaxMoney))
	    		{
	    			random_money = sum(ChickenMinMoney, ChickenMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + ChickenMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(ChickenMinMoney == ChickenMaxMoney){
	    			random_money = ChickenMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + ChickenMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), ChickenMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Chicken", Player1.getName());
			}
			
			// Cow example with both bounds 0: the equal branch runs, so the player still gets the
			// message with 0.0 and a deposit of 0.0.
			if((et.equals(EntityType.COW)) && (CowUse == true))
			{
				if((CowMinMoney != CowMaxMoney) && (CowMinMoney < CowMaxMoney))
	    		{
	    			random_money = sum(CowMinMoney, CowMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + CowMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(CowMinMoney == CowMaxMoney){
	    			random_money = CowMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + CowMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), CowMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Cow", Player1.getName());
			}
			
			// Horse example with MinMoney 5 and MaxMoney 2: neither of the first two tests holds,
			// so only the config error is sent.
			if((et.equals(EntityType.HORSE)) && (HorseUse == true))
			{
				if((HorseMinMoney != HorseMaxMoney) && (HorseMinMoney < HorseMaxMoney))
	    		{
	    			random_money = sum(HorseMinMoney, HorseMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + HorseMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(HorseMinMoney == HorseMaxMoney){
	    			random_money = HorseMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + HorseMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), HorseMinMoney);
	    		}else{
	    			// The error branch deposits nothing, yet the stats line below still counts
	    			// this kill.
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Horse", Player1.getName());
			}
			
			// Wolf example with MinMoney 0 and MaxMoney 1: a draw of 0.004 gives 0.004, which
			// rounds to 0.0, so a range can still pay nothing.
			if((et.equals(EntityType.WOLF)) && (WolfUse == true))
			{
				if((WolfMinMoney != WolfMaxMoney) && (WolfMinMoney < WolfMaxMoney))
	    		{
	    			random_money = sum(WolfMinMoney, WolfMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + WolfMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(WolfMinMoney == WolfMaxMoney){
	    			random_money = WolfMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + WolfMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), WolfMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Wolf", Player1.getName());
			}
			
			// Ocelot example with MinMoney 2 and MaxMoney 4: a draw of 0.999 gives 3.998, which
			// rounds to 4.0, the max itself.
			if((et.equals(EntityType.OCELOT)) && (OcelotUse == true))
			{
				if((OcelotMinMoney != OcelotMaxMoney) && (OcelotMinMoney < OcelotMaxMoney))
	    		{
	    			random_money = sum(OcelotMinMoney, OcelotMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + OcelotMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(OcelotMinMoney == OcelotMaxMoney){
	    			random_money = OcelotMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + OcelotMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), OcelotMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Ocelot", Player1.getName());
			}
			
			// Bat example with MinMoney 0.1 and MaxMoney 0.2: a draw of 0.5 gives 0.15, formatted
			// as .15 and paid as 0.15.
			if((et.equals(EntityType.BAT)) && (BatUse == true))
			{
				if((BatMinMoney != BatMaxMoney) && (BatMinMoney < BatMaxMoney))
	    		{
	    			random_money = sum(BatMinMoney, BatMaxMoney);
	    			String message = message_replacer((MessagePrefix + " " + BatMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(BatMinMoney == BatMaxMoney){
	    			random_money = BatMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + BatMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), BatMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Bat", Player1.getName());
			}
			
			// Blaze example with MinMoney 10 and MaxMoney 20: a draw of 0.333 gives 13.33, shown
			// and paid as 13.33.
			if((et.equals(EntityType.BLAZE)) && (BlazeUse == true))
			{
				if((BlazeMinMoney != BlazeMaxMoney) && (BlazeMinMoney < BlazeMaxMoney))
	    		{
	    			random_money = sum(BlazeMinMoney, BlazeMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + BlazeMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(BlazeMinMoney == BlazeMaxMoney){
	    			random_money = BlazeMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + BlazeMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), BlazeMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Blaze", Player1.getName());
			}
			
			if((et.equals(EntityType.CAVE_SPIDER)) && (CaveSpiderUse == true))
			{
				if((CaveSpiderMinMoney != CaveSpiderMaxMoney) && (CaveSpiderMinMoney < CaveSpiderMaxMoney))
	    		{
	    			random_money = sum(CaveSpiderMinMoney, CaveSpiderMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + CaveSpiderMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(CaveSpiderMinMoney == CaveSpiderMaxMoney){
	    			random_money = CaveSpiderMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + CaveSpiderMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), CaveSpiderMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("CaveSpider", Player1.getName());
			}
			
			if((et.equals(EntityType.CREEPER)) && (CreeperUse == true))
			{
				if((CreeperMinMoney != CreeperMaxMoney) && (CreeperMinMoney < CreeperMaxMoney))
	    		{
	    			random_money = sum(CreeperMinMoney, CreeperMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + CreeperMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(CreeperMinMoney == CreeperMaxMoney){
	    			random_money = CreeperMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + CreeperMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), CreeperMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Creeper", Player1.getName());
			}
			
			// Enderdragon example with MinMoney 1000 and MaxMoney 5000: a draw of 0.9999 gives
			// 4999.6, formatted as 4999.60 and shown as 4999.6.
			if((et.equals(EntityType.ENDER_DRAGON)) && (EnderdragonUse == true))
			{
				if((EnderdragonMinMoney != EnderdragonMaxMoney) && (EnderdragonMinMoney < EnderdragonMaxMoney))
	    		{
	    			random_money = sum(EnderdragonMinMoney, EnderdragonMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + EnderdragonMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(EnderdragonMinMoney == EnderdragonMaxMoney){
	    			random_money = EnderdragonMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + EnderdragonMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), EnderdragonMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Enderdragon", Player1.getName());
			}
			
			if((et.equals(EntityType.ENDERMAN)) && (EndermanUse == true))
			{
				if((EndermanMinMoney != EndermanMaxMoney) && (EndermanMinMoney < EndermanMaxMoney))
	    		{
	    			random_money = sum(EndermanMinMoney, EndermanMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + EndermanMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(EndermanMinMoney == EndermanMaxMoney){
	    			random_money = EndermanMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + EndermanMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), EndermanMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Enderman", Player1.getName());
			}
			
			// Ghast example with a fixed 10000000 for both bounds: the message shows 1.0E7 because
			// the amount is printed with Double's toString.
			if((et.equals(EntityType.GHAST)) && (GhastUse == true))
			{
				if((GhastMinMoney != GhastMaxMoney) && (GhastMinMoney < GhastMaxMoney))
	    		{
	    			random_money = sum(GhastMinMoney, GhastMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + GhastMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(GhastMinMoney == GhastMaxMoney){
	    			random_money = GhastMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + GhastMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), GhastMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Ghast", Player1.getName());
			}
			
			// Magma cubes get their own EntityType, so this block and the Slime block never both
			// run for one death.
			if((et.equals(EntityType.MAGMA_CUBE)) && (MagmaCubeUse == true))
			{
				if((MagmaCubeMinMoney != MagmaCubeMaxMoney) && (MagmaCubeMinMoney < MagmaCubeMaxMoney))
	    		{
	    			random_money = sum(MagmaCubeMinMoney, MagmaCubeMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + MagmaCubeMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(MagmaCubeMinMoney == MagmaCubeMaxMoney){
	    			random_money = MagmaCubeMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + MagmaCubeMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), MagmaCubeMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("MagmaCube", Player1.getName());
			}
			
			// Mushroom cows have their own EntityType, so killing one is paid by this block, not
			// the Cow block.
			if((et.equals(EntityType.MUSHROOM_COW)) && (MushroomCowUse == true))
			{
				if((MushroomCowMinMoney != MushroomCowMaxMoney) && (MushroomCowMinMoney < MushroomCowMaxMoney))
	    		{
	    			random_money = sum(MushroomCowMinMoney, MushroomCowMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + MushroomCowMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(MushroomCowMinMoney == MushroomCowMaxMoney){
	    			random_money = MushroomCowMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + MushroomCowMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), MushroomCowMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("MushroomCow", Player1.getName());
			}
			
			// Paid from the PigZombie settings and counted in the PigZombie column, separately
			// from Pig.
			if((et.equals(EntityType.PIG_ZOMBIE)) && (PigZombieUse == true))
			{
				if((PigZombieMinMoney != PigZombieMaxMoney) && (PigZombieMinMoney < PigZombieMaxMoney))
	    		{
	    			random_money = sum(PigZombieMinMoney, PigZombieMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + PigZombieMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(PigZombieMinMoney == PigZombieMaxMoney){
	    			random_money = PigZombieMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + PigZombieMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), PigZombieMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("PigZombie", Player1.getName());
			}
			
			// The only block that fills %victim, so it calls message_replacer_pvp instead of
			// message_replacer.
			if((et.equals(EntityType.PLAYER)) && (PlayerUse == true))
			{
				if((PlayerMinMoney != PlayerMaxMoney) && (PlayerMinMoney < PlayerMaxMoney))
	    		{
	    			random_money = sum(PlayerMinMoney, PlayerMaxMoney);    			
	    			// The cast to Player holds because this block runs only when et is PLAYER; the
	    			// victim's name goes into %victim.
	    			String message = message_replacer_pvp((MessagePrefix + " " + PlayerMessage), random_money, Player1.getName(),((Player)ed.getEntity()).getName());
	    			Player1.sendMessage(message);    
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(PlayerMinMoney == PlayerMaxMoney){
	    			random_money = PlayerMinMoney;
	    			String message = message_replacer_pvp((MessagePrefix + " " + PlayerMessage), random_money, Player1.getName(),((Player)ed.getEntity()).getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), PlayerMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				// The Player column counts how many players this killer has killed, not how often
				// the victim died.
				if(KillerStatUse) db_kezeles("Player", Player1.getName());
			}
			
			// Silverfish follow the same three-way choice; with stats on, the kill lands in the
			// Silverfish column.
			if((et.equals(EntityType.SILVERFISH)) && (SilverfishUse == true))
			{
				if((SilverfishMinMoney != SilverfishMaxMoney) && (SilverfishMinMoney < SilverfishMaxMoney))
	    		{
	    			random_money = sum(SilverfishMinMoney, SilverfishMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + SilverfishMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(SilverfishMinMoney == SilverfishMaxMoney){
	    			random_money = SilverfishMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + SilverfishMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);    
	    			econ.depositPlayer(Player1.getName(), SilverfishMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Silverfish", Player1.getName());
			}
			
			// Skeleton example with MinMoney 1 and MaxMoney 2: a draw of 0.5 pays 1.5.
			if((et.equals(EntityType.SKELETON)) && (SkeletonUse == true))
			{
				if((SkeletonMinMoney != SkeletonMaxMoney) && (SkeletonMinMoney < SkeletonMaxMoney))
	    		{
	    			random_money = sum(SkeletonMinMoney, SkeletonMaxMoney);   			
	    			String message = message_replacer((MessagePrefix + " " + SkeletonMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(SkeletonMinMoney == SkeletonMaxMoney){
	    			random_money = SkeletonMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + SkeletonMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), SkeletonMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Skeleton", Player1.getName());
			}

			// Slime example with MinMoney 0 and MaxMoney 0.5: a draw of 0.02 gives 0.01, the
			// smallest non-zero amount the rounding keeps.
			if((et.equals(EntityType.SLIME)) && (SlimeUse == true))
			{
				if((SlimeMinMoney != SlimeMaxMoney) && (SlimeMinMoney < SlimeMaxMoney))
	    		{
	    			random_money = sum(SlimeMinMoney, SlimeMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + SlimeMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(SlimeMinMoney == SlimeMaxMoney){
	    			random_money = SlimeMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + SlimeMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), SlimeMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Slime", Player1.getName());
			}
			
			// Spider example with MinMoney 3 and MaxMoney 3: the fixed branch pays 3.0 without
			// calling sum.
			if((et.equals(EntityType.SPIDER)) && (SpiderUse == true))
			{
				if((SpiderMinMoney != SpiderMaxMoney) && (SpiderMinMoney < SpiderMaxMoney))
	    		{
	    			random_money = sum(SpiderMinMoney, SpiderMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + SpiderMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message); 
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(SpiderMinMoney == SpiderMaxMoney){
	    			random_money = SpiderMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + SpiderMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), SpiderMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Spider", Player1.getName());
			}
			
			// Squid example with MinMoney 1 and MaxMoney 0.5: min is above max, so only the config
			// error is sent, and with stats on the kill is still counted.
			if((et.equals(EntityType.SQUID)) && (SquidUse == true))
			{
				if((SquidMinMoney != SquidMaxMoney) && (SquidMinMoney < SquidMaxMoney))
	    		{
	    			random_money = sum(SquidMinMoney, SquidMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + SquidMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(SquidMinMoney == SquidMaxMoney){
	    			random_money = SquidMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + SquidMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), SquidMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Squid", Player1.getName());
			}
			
			// Witch example with MinMoney 5 and MaxMoney 15: a draw of 0.1 gives 6.0, shown as 6.0
			// rather than 6.00.
			if((et.equals(EntityType.WITCH)) && (WitchUse == true))
			{
				if((WitchMinMoney != WitchMaxMoney) && (WitchMinMoney < WitchMaxMoney))
	    		{
	    			random_money = sum(WitchMinMoney, WitchMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + WitchMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);   
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(WitchMinMoney == WitchMaxMoney){
	    			random_money = WitchMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + WitchMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);    
	    			econ.depositPlayer(Player1.getName(), WitchMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Witch", Player1.getName());
			}
			
			// Wither example with MinMoney 100 and MaxMoney 300: a draw of 0.25 gives 150.0.
			if((et.equals(EntityType.WITHER)) && (WitherUse == true))
			{
				if((WitherMinMoney != WitherMaxMoney) && (WitherMinMoney < WitherMaxMoney))
	    		{
	    			random_money = sum(WitherMinMoney, WitherMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + WitherMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);  
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(WitherMinMoney == WitherMaxMoney){
	    			random_money = WitherMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + WitherMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), WitherMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Wither", Player1.getName());
			}
			
			// Last handler: a type with no block here, or with its flag off, leaves the method
			// without payment, message or count.
			if((et.equals(EntityType.ZOMBIE)) && (ZombieUse == true))
			{
				if((ZombieMinMoney != ZombieMaxMoney) && (ZombieMinMoney < ZombieMaxMoney))
	    		{
	    			random_money = sum(ZombieMinMoney, ZombieMaxMoney);    			
	    			String message = message_replacer((MessagePrefix + " " + ZombieMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), random_money);
	    		}else if(ZombieMinMoney == ZombieMaxMoney){
	    			random_money = ZombieMinMoney;
	    			String message = message_replacer((MessagePrefix + " " + ZombieMessage), random_money, Player1.getName());
	    			Player1.sendMessage(message);
	    			econ.depositPlayer(Player1.getName(), ZombieMinMoney);
	    		}else{
	    			Player1.sendMessage(MessagePrefix + " " + MessageConfigError);
	    		}
				if(KillerStatUse) db_kezeles("Zombie", Player1.getName());
			}			
		}
    }
}
