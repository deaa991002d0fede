/*
 * Pays players through a Vault economy for kills of 25 entity kinds, each with its own on/off
 * flag, whole-number reward and chat text. On enable it writes and reloads the default config,
 * registers itself for events, looks up the Economy provider and copies every per-kind setting
 * into fields. The death handler reads only those fields and the static econ, so these settings
 * are set only in onEnable and config edits apply from the next enable. A kill pays only when a
 * player is credited as the killer and that kind's flag is true.
 */
package me.obvador.KillerMoney;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin and as its own event listener, so one object owns the settings and
 * handles the deaths.
 */
public class KillerMoney extends JavaPlugin implements Listener {

	
	/**
	 * Per-kind switches, false until onEnable reads Kind.Enabled; Bukkit's getBoolean gives false
	 * for a missing key, so a kind left out of the config never pays.
	 */
	boolean PigUse = false;
	boolean SheepUse = false;
	boolean ChickenUse = false;
	boolean CowUse = false;
	boolean WolfUse = false;
	boolean OcelotUse = false;
	boolean BatUse = false;
	boolean BlazeUse = false;
	boolean CaveSpiderUse = false;
	boolean CreeperUse = false;
	boolean EnderdragonUse = false;
	boolean EndermanUse = false;
	boolean GhastUse = false;
	boolean MagmaCubeUse = false;
	boolean MushroomCowUse = false;
	boolean PigZombieUse = false;
	boolean PlayerUse = false;
	boolean SilverfishUse = false;
	boolean SkeletonUse = false;
	boolean SlimeUse = false;
	boolean SpiderUse = false;
	boolean SquidUse = false;
	boolean WitchUse = false;
	boolean WitherUse = false;
	boolean ZombieUse = false;
	
	/**
	 * Reward per kill, read from Kind.Money; a missing key yields 0, and a kind enabled with 0
	 * still sends its message and deposits 0.
	 */
	int PigMoney;
	int SheepMoney;
	int ChickenMoney;
	int CowMoney;
	int WolfMoney;
	int OcelotMoney;
	int BatMoney;
	int BlazeMoney;
	int CaveSpiderMoney;
	int CreeperMoney;
	int EnderdragonMoney;
	int EndermanMoney;
	int GhastMoney;
	int MagmaCubeMoney;
	int MushroomCowMoney;
	int PigZombieMoney;
	int PlayerMoney;
	int SilverfishMoney;
	int SkeletonMoney;
	int SlimeMoney;
	int SpiderMoney;
	int SquidMoney;
	int WitchMoney;
	int WitherMoney;
	int ZombieMoney;
	
	/**
	 * Text placed between the prefix and the amount; a missing key leaves null, which string
	 * concatenation prints as the word null.
	 */
	String PigMessage;
	String SheepMessage;
	String ChickenMessage;
	String CowMessage;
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
	 * Wrap every reward message: the prefix goes first and the suffix goes after the amount.
	 */
	String MessagePrefix;
	String MessageSuffix;

	/**
	 * Static, so the handler reaches the provider that setupEconomy found; stays null until a
	 * provider is found.
	 */
	public static Economy econ = null;

	/**
	 * Uses the server's shared Minecraft logger, so each message carries the [KillerMoney] tag
	 * written into its text.
	 */
	Logger log = Logger.getLogger("Minecraft");

	/**
	 * Returns true only when the Vault plugin is loaded, a registration for Economy exists and
	 * that registration has a non-null provider; each failed check returns false before econ is
	 * set.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	@Override
	public void onEnable() {

		// saveDefaultConfig writes the bundled config only when none exists on disk, and
		// reloadConfig then rereads the file so the values below come from disk.
		this.saveDefaultConfig();
		this.reloadConfig();

		// Passes this twice because the plugin is also the listener; from here on deaths reach
		// OnEntityDie.
		getServer().getPluginManager().registerEvents(this, this);
		this.log.info("[KillerMoney] - Started");

		
		// Without an economy the plugin disables itself, so no kill reaches the death handler
		// with a null econ.
		if (setupEconomy())
		{
			this.log.info("[KillerMoney] - Vault hooked"); 
		}
		else
		{
			this.log.severe("[KillerMoney] - No Vault economy found, disabled");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// Reached only after the economy hook succeeds; on failure the method returns above and
		// every flag keeps its false default.
		MessagePrefix = this.getConfig().getString("MessagePrefix");
		MessageSuffix = this.getConfig().getString("MessageSuffix");
		
		// Keys follow Kind.Enabled, Kind.Money and Kind.Message; adding a kind needs three fields,
		// three reads here and a branch in OnEntityDie.
		PigUse = this.getConfig().getBoolean("Pig.Enabled");
		SheepUse = this.getConfig().getBoolean("Sheep.Enabled");
		ChickenUse = this.getConfig().getBoolean("Chicken.Enabled");
		CowUse = this.getConfig().getBoolean("Cow.Enabled");
		WolfUse = this.getConfig().getBoolean("Wolf.Enabled");
		OcelotUse = this.getConfig().getBoolean("Ocelot.Enabled");
		BatUse = this.getConfig().getBoolean("Bat.Enabled");
		BlazeUse = this.getConfig().getBoolean("Blaze.Enabled");
		CaveSpiderUse = this.getConfig().getBoolean("CaveSpider.Enabled");
		CreeperUse = this.getConfig().getBoolean("Creeper.Enabled");
		EnderdragonUse = this.getConfig().getBoolean("Enderdragon.Enabled");
		EndermanUse = this.getConfig().getBoolean("Enderman.Enabled");
		GhastUse = this.getConfig().getBoolean("Ghast.Enabled");
		MagmaCubeUse = this.getConfig().getBoolean("MagmaCube.Enabled");
		MushroomCowUse = this.getConfig().getBoolean("MushroomCow.Enabled");
		PigZombieUse = this.getConfig().getBoolean("PigZombie.Enabled");
		PlayerUse = this.getConfig().getBoolean("Player.Enabled");
		SilverfishUse = this.getConfig().getBoolean("Silverfish.Enabled");
		SkeletonUse = this.getConfig().getBoolean("Skeleton.Enabled");
		SlimeUse = this.getConfig().getBoolean("Slime.Enabled");
		SpiderUse = this.getConfig().getBoolean("Spider.Enabled");
		SquidUse = this.getConfig().getBoolean("Squid.Enabled");
		WitchUse = this.getConfig().getBoolean("Witch.Enabled");
		WitherUse = this.getConfig().getBoolean("Wither.Enabled");
		ZombieUse = this.getConfig().getBoolean("Zombie.Enabled");
		
		// getInt gives 0 for a missing key, so the amount is always a whole number and never null.
		PigMoney = this.getConfig().getInt("Pig.Money");
		SheepMoney = this.getConfig().getInt("Sheep.Money");
		ChickenMoney = this.getConfig().getInt("Chicken.Money");
		CowMoney = this.getConfig().getInt("Cow.Money");
		WolfMoney = this.getConfig().getInt("Wolf.Money");
		OcelotMoney = this.getConfig().getInt("Ocelot.Money");
		BatMoney = this.getConfig().getInt("Bat.Money");
		BlazeMoney = this.getConfig().getInt("Blaze.Money");
		CaveSpiderMoney = this.getConfig().getInt("CaveSpider.Money");
		CreeperMoney = this.getConfig().getInt("Creeper.Money");
		EnderdragonMoney = this.getConfig().getInt("Enderdragon.Money");
		EndermanMoney = this.getConfig().getInt("Enderman.Money");
		GhastMoney = this.getConfig().getInt("Ghast.Money");
		MagmaCubeMoney = this.getConfig().getInt("MagmaCube.Money");
		MushroomCowMoney = this.getConfig().getInt("MushroomCow.Money");
		PigZombieMoney = this.getConfig().getInt("PigZombie.Money");
		PlayerMoney = this.getConfig().getInt("Player.Money");
		SilverfishMoney = this.getConfig().getInt("Silverfish.Money");
		SkeletonMoney = this.getConfig().getInt("Skeleton.Money");
		SlimeMoney = this.getConfig().getInt("Slime.Money");
		SpiderMoney = this.getConfig().getInt("Spider.Money");
		SquidMoney = this.getConfig().getInt("Squid.Money");
		WitchMoney = this.getConfig().getInt("Witch.Money");
		WitherMoney = this.getConfig().getInt("Wither.Money");
		ZombieMoney = this.getConfig().getInt("Zombie.Money");
		
		// getString gives null for a missing key; prefix and suffix behave the same way.
		PigMessage = this.getConfig().getString("Pig.Message");
		SheepMessage = this.getConfig().getString("Sheep.Message");
		ChickenMessage = this.getConfig().getString("Chicken.Message");
		CowMessage = this.getConfig().getString("Cow.Message");
		WolfMessage = this.getConfig().getString("Wolf.Message");
		OcelotMessage = this.getConfig().getString("Ocelot.Message");
		BatMessage = this.getConfig().getString("Bat.Message");
		BlazeMessage = this.getConfig().getString("Blaze.Message");
		CaveSpiderMessage = this.getConfig().getString("CaveSpider.Message");
		CreeperMessage = this.getConfig().getString("Creeper.Message");
		EnderdragonMessage = this.getConfig().getString("Enderdragon.Message");
		EndermanMessage = this.getConfig().getString("Enderman.Message");
		GhastMessage = this.getConfig().getString("Ghast.Message");
		MagmaCubeMessage = this.getConfig().getString("MagmaCube.Message");
		MushroomCowMessage = this.getConfig().getString("MushroomCow.Message");
		PigZombieMessage = this.getConfig().getString("PigZombie.Message");
		PlayerMessage = this.getConfig().getString("Player.Message");
		SilverfishMessage = this.getConfig().getString("Silverfish.Message");
		SkeletonMessage = this.getConfig().getString("Skeleton.Message");
		SlimeMessage = this.getConfig().getString("Slime.Message");
		SpiderMessage = this.getConfig().getString("Spider.Message");
		SquidMessage = this.getConfig().getString("Squid.Message");
		WitchMessage = this.getConfig().getString("Witch.Message");
		WitherMessage = this.getConfig().getString("Wither.Message");
		ZombieMessage = this.getConfig().getString("Zombie.Message");
		

		// Runs only on the success path, after every field is filled.
		super.onEnable();
	}

	@Override
	public void onDisable() {

		this.log.info("[KillerMoney] - Stopped");
		super.onDisable();
	}

	/**
	 * Pays the killing player when the dead entity's type matches an enabled kind, sending the
	 * composed message first and then depositing that kind's amount.
	 */
	@EventHandler
	public void OnEntityDie(EntityDeathEvent ed) {

		Player Player1 = null;

		// getKiller names the player credited with the kill and is null for deaths with no player
		// killer, such as falls or mob kills.
		Player1 = ed.getEntity().getKiller();
		EntityType et = ed.getEntityType();
		// Every branch below calls methods on Player1, so this null check must wrap all of them;
		// deaths with no player killer do nothing.
		if (ed.getEntity().getKiller() != null) {
			// Each branch is a separate if, but et holds one type, so at most one fires. Example:
			// prefix "[KM] ", message "Pig killed, +", money 5, suffix " coins" sends "[KM] Pig
			// killed, +5 coins" and deposits 5.
			if (et.equals(EntityType.PIG) && PigUse) {
				Player1.sendMessage(MessagePrefix + PigMessage + PigMoney + MessageSuffix);
				// The account is chosen by the killer's name, and the int amount widens to the
				// double that depositPlayer takes.
				econ.depositPlayer(Player1.getName(), PigMoney);
			}
			if (et.equals(EntityType.SHEEP) && SheepUse) {
				Player1.sendMessage(MessagePrefix + SheepMessage + SheepMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), SheepMoney);
			}
			if (et.equals(EntityType.CHICKEN) && ChickenUse) {
				Player1.sendMessage(MessagePrefix + ChickenMessage + ChickenMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), ChickenMoney);
			}
			if (et.equals(EntityType.COW) && CowUse) {
				Player1.sendMessage(MessagePrefix + CowMessage + CowMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), CowMoney);
			}
			if (et.equals(EntityType.WOLF) && WolfUse) {
				Player1.sendMessage(MessagePrefix + WolfMessage + WolfMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), WolfMoney);
			}
			if (et.equals(EntityType.OCELOT) && OcelotUse) {
				Player1.sendMessage(MessagePrefix + OcelotMessage + OcelotMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), OcelotMoney);
			}
			if (et.equals(EntityType.BAT) && BatUse) {
				Player1.sendMessage(MessagePrefix + BatMessage + BatMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), BatMoney);
			}
			if (et.equals(EntityType.BLAZE) && BlazeUse) {
				Player1.sendMessage(MessagePrefix + BlazeMessage + BlazeMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), BlazeMoney);
			}
			if (et.equals(EntityType.CAVE_SPIDER) && CaveSpiderUse) {
				Player1.sendMessage(MessagePrefix + CaveSpiderMessage + CaveSpiderMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), CaveSpiderMoney);
			}
			if (et.equals(EntityType.CREEPER) && CreeperUse) {
				Player1.sendMessage(MessagePrefix + CreeperMessage + CreeperMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), CreeperMoney);
			}
			if (et.equals(EntityType.ENDER_DRAGON) && EnderdragonUse) {
				Player1.sendMessage(MessagePrefix + EnderdragonMessage + EnderdragonMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), EnderdragonMoney);
			}
			if (et.equals(EntityType.ENDERMAN) && EndermanUse) {
				Player1.sendMessage(MessagePrefix + EndermanMessage + EndermanMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), EndermanMoney);
			}
			if (et.equals(EntityType.GHAST) && GhastUse) {
				Player1.sendMessage(MessagePrefix + GhastMessage + GhastMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), GhastMoney);
			}
			if (et.equals(EntityType.MAGMA_CUBE) && MagmaCubeUse) {
				Player1.sendMessage(MessagePrefix + MagmaCubeMessage + MagmaCubeMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), MagmaCubeMoney);
			}
			if (et.equals(EntityType.MUSHROOM_COW) && MushroomCowUse) {
				Player1.sendMessage(MessagePrefix + MushroomCowMessage + MushroomCowMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), MushroomCowMoney);
			}
			if (et.equals(EntityType.PIG_ZOMBIE) && PigZombieUse) {
				Player1.sendMessage(MessagePrefix + PigZombieMessage + PigZombieMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), PigZombieMoney);
			}
			// Player kills pay the killer from PlayerMoney; the victim's balance is not touched
			// here.
			if (et.equals(EntityType.PLAYER) && PlayerUse) {
				Player1.sendMessage(MessagePrefix + PlayerMessage + PlayerMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), PlayerMoney);
			}
			if (et.equals(EntityType.SILVERFISH) && SilverfishUse) {
				Player1.sendMessage(MessagePrefix + SilverfishMessage + SilverfishMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), SilverfishMoney);
			}
			if (et.equals(EntityType.SKELETON) && SkeletonUse) {
				Player1.sendMessage(MessagePrefix + SkeletonMessage + SkeletonMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), SkeletonMoney);
			}
			if (et.equals(EntityType.SLIME) && SlimeUse) {
				Player1.sendMessage(MessagePrefix + SlimeMessage + SlimeMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), SlimeMoney);
			}
			if (et.equals(EntityType.SPIDER) && SpiderUse) {
				Player1.sendMessage(MessagePrefix + SpiderMessage + SpiderMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), SpiderMoney);
			}
			if (et.equals(EntityType.SQUID) && SquidUse) {
				Player1.sendMessage(MessagePrefix + SquidMessage + SquidMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), SquidMoney);
			}
			if (et.equals(EntityType.WITCH) && WitchUse) {
				Player1.sendMessage(MessagePrefix + WitchMessage + WitchMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), WitchMoney);
			}
			if (et.equals(EntityType.WITHER) && WitherUse) {
				Player1.sendMessage(MessagePrefix + WitherMessage + WitherMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), WitherMoney);
			}
			// Types outside these 25 match no branch and the kill passes with no message and no
			// deposit.
			if (et.equals(EntityType.ZOMBIE) && ZombieUse) {
				Player1.sendMessage(MessagePrefix + ZombieMessage + ZombieMoney + MessageSuffix);
				econ.depositPlayer(Player1.getName(), ZombieMoney);
			}
		}
	}
}
