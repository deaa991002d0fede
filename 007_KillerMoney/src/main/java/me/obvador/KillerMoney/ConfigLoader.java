/*
 * Refreshes the plugin's settings in four steps. First it re-reads the YAML file. Next it copies
 * the global texts and switches, then each type's Enabled, MinMoney, MaxMoney and Message keys,
 * into fields on the plugin. Finally it turns the & colour codes in the texts into chat colours.
 * ConfigLoad copies values once, and the fields keep them until the next call. WorldSplitter is
 * called last, once DisableOnThisWorlds holds the value just read.
 */
package me.obvador.KillerMoney;

import org.bukkit.ChatColor;

/**
 * Reads config.yml into the setting fields of KillerMoney, at enable and on reload.
 */
public class ConfigLoader {

	/**
	 * The plugin whose fields this loader fills. It is package-private and set once by the
	 * constructor, and every ConfigLoad call writes through it.
	 */
	KillerMoney plugin;

	/**
	 * Only stores the reference. Nothing is read until ConfigLoad, so the loader can be built
	 * before any configuration is loaded.
	 */
	public ConfigLoader(KillerMoney plugin) {
		this.plugin = plugin;
	}

	/**
	 * Order matters here. reloadConfig runs first so every getter sees the file as it is now. Then
	 * come all the reads, then the colour pass that overwrites the text fields in place, then
	 * world splitting. Nothing is validated: getBoolean and getDouble give false and 0.0 for a key
	 * that has neither a value nor a default.
	 */
	public void ConfigLoad() {
		//Reload file
		plugin.reloadConfig();

		//Texts
		plugin.MessagePrefix = plugin.getConfig().getString("MessagePrefix");
		// These strings are stored raw and still contain & codes until the colour pass at the end.
		// Each must resolve to a string, because that pass calls translateAlternateColorCodes on
		// it, which does not take null.
		plugin.MessageConfigReload = plugin.getConfig().getString("MessageConfigReload");
		plugin.MessageNoPermission = plugin.getConfig().getString("MessageNoPermission");
		plugin.MessageConfigError = plugin.getConfig().getString("MessageConfigError");
		plugin.Currency = plugin.getConfig().getString("Currency");
		// Kept as one plain string with no colour translation, and WorldSplitter works from it at
		// the end. Worlds are written comma-separated, such as world_the_end,world_nether.
		plugin.DisableOnThisWorlds = plugin.getConfig().getString("DisableOnThisWorlds");

		//Switches
		plugin.KillerStatUse = plugin.getConfig().getBoolean("KillerStat.Enabled");
		// A dotted path such as KillerStat.Enabled addresses a key nested under a section. These
		// four are top-level keys.
		plugin.WorkInMobArena = plugin.getConfig().getBoolean("WorkInMobArena");
		plugin.DisableSpawnerFarming = plugin.getConfig().getBoolean("DisableSpawnerFarming");
		plugin.SendMessageWhenEarnMoney = plugin.getConfig().getBoolean("SendMessageWhenEarnMoney");

		//Entity usage
		plugin.PigUse = plugin.getConfig().getBoolean("Pig.Enabled");
		// Each type's Enabled flag is read from that type's section, for example Sheep.Enabled.
		// Section names must match the file exactly, including case, as in MushroomCow and
		// PigZombie.
		plugin.SheepUse = plugin.getConfig().getBoolean("Sheep.Enabled");
		plugin.ChickenUse = plugin.getConfig().getBoolean("Chicken.Enabled");
		plugin.CowUse = plugin.getConfig().getBoolean("Cow.Enabled");
		plugin.HorseUse = plugin.getConfig().getBoolean("Horse.Enabled");
		plugin.WolfUse = plugin.getConfig().getBoolean("Wolf.Enabled");
		plugin.OcelotUse = plugin.getConfig().getBoolean("Ocelot.Enabled");
		plugin.BatUse = plugin.getConfig().getBoolean("Bat.Enabled");
		plugin.BlazeUse = plugin.getConfig().getBoolean("Blaze.Enabled");
		plugin.CaveSpiderUse = plugin.getConfig().getBoolean("CaveSpider.Enabled");
		plugin.CreeperUse = plugin.getConfig().getBoolean("Creeper.Enabled");
		plugin.EnderdragonUse = plugin.getConfig().getBoolean("Enderdragon.Enabled");
		plugin.EndermanUse = plugin.getConfig().getBoolean("Enderman.Enabled");
		plugin.GhastUse = plugin.getConfig().getBoolean("Ghast.Enabled");
		plugin.GiantUse = plugin.getConfig().getBoolean("Giant.Enabled");
		plugin.MagmaCubeUse = plugin.getConfig().getBoolean("MagmaCube.Enabled");
		plugin.MushroomCowUse = plugin.getConfig().getBoolean("MushroomCow.Enabled");
		plugin.PigZombieUse = plugin.getConfig().getBoolean("PigZombie.Enabled");
		// Player is read the same way as the mob types, so player kills have the same four
		// settings: Enabled, MinMoney, MaxMoney and Message.
		plugin.PlayerUse = plugin.getConfig().getBoolean("Player.Enabled");
		plugin.SilverfishUse = plugin.getConfig().getBoolean("Silverfish.Enabled");
		plugin.SkeletonUse = plugin.getConfig().getBoolean("Skeleton.Enabled");
		plugin.SlimeUse = plugin.getConfig().getBoolean("Slime.Enabled");
		plugin.SpiderUse = plugin.getConfig().getBoolean("Spider.Enabled");
		plugin.SquidUse = plugin.getConfig().getBoolean("Squid.Enabled");
		plugin.WitchUse = plugin.getConfig().getBoolean("Witch.Enabled");
		plugin.WitherUse = plugin.getConfig().getBoolean("Wither.Enabled");
		plugin.ZombieUse = plugin.getConfig().getBoolean("Zombie.Enabled");

		//MinMoney and MaxMoney
		plugin.PigMinMoney = plugin.getConfig().getDouble("Pig.MinMoney");
		// getDouble accepts an integer in the file, so MinMoney: 5 is stored as 5.0.
		plugin.SheepMinMoney = plugin.getConfig().getDouble("Sheep.MinMoney");
		plugin.ChickenMinMoney = plugin.getConfig().getDouble("Chicken.MinMoney");
		plugin.CowMinMoney = plugin.getConfig().getDouble("Cow.MinMoney");
		plugin.HorseMinMoney = plugin.getConfig().getDouble("Horse.MinMoney");
		plugin.WolfMinMoney = plugin.getConfig().getDouble("Wolf.MinMoney");
		plugin.OcelotMinMoney = plugin.getConfig().getDouble("Ocelot.MinMoney");
		plugin.BatMinMoney = plugin.getConfig().getDouble("Bat.MinMoney");
		plugin.BlazeMinMoney = plugin.getConfig().getDouble("Blaze.MinMoney");
		plugin.CaveSpiderMinMoney = plugin.getConfig().getDouble("CaveSpider.MinMoney");
		plugin.CreeperMinMoney = plugin.getConfig().getDouble("Creeper.MinMoney");
		plugin.EnderdragonMinMoney = plugin.getConfig().getDouble("Enderdragon.MinMoney");
		plugin.EndermanMinMoney = plugin.getConfig().getDouble("Enderman.MinMoney");
		plugin.GhastMinMoney = plugin.getConfig().getDouble("Ghast.MinMoney");
		plugin.GiantMinMoney = plugin.getConfig().getDouble("Giant.MinMoney");
		plugin.MagmaCubeMinMoney = plugin.getConfig().getDouble("MagmaCube.MinMoney");
		plugin.MushroomCowMinMoney = plugin.getConfig().getDouble("MushroomCow.MinMoney");
		plugin.PigZombieMinMoney = plugin.getConfig().getDouble("PigZombie.MinMoney");
		plugin.PlayerMinMoney = plugin.getConfig().getDouble("Player.MinMoney");
		plugin.SilverfishMinMoney = plugin.getConfig().getDouble("Silverfish.MinMoney");
		plugin.SkeletonMinMoney = plugin.getConfig().getDouble("Skeleton.MinMoney");
		plugin.SlimeMinMoney = plugin.getConfig().getDouble("Slime.MinMoney");
		plugin.SpiderMinMoney = plugin.getConfig().getDouble("Spider.MinMoney");
		plugin.SquidMinMoney = plugin.getConfig().getDouble("Squid.MinMoney");
		plugin.WitchMinMoney = plugin.getConfig().getDouble("Witch.MinMoney");
		plugin.WitherMinMoney = plugin.getConfig().getDouble("Wither.MinMoney");
		plugin.ZombieMinMoney = plugin.getConfig().getDouble("Zombie.MinMoney");
		// Nothing here ties a MaxMoney to its MinMoney. MinMoney 5 with MaxMoney 2 loads as 5.0
		// and 2.0 as written, and equal values such as 2 and 2 give a fixed amount.
		plugin.PigMaxMoney = plugin.getConfig().getDouble("Pig.MaxMoney");
		plugin.SheepMaxMoney = plugin.getConfig().getDouble("Sheep.MaxMoney");
		plugin.ChickenMaxMoney = plugin.getConfig().getDouble("Chicken.MaxMoney");
		plugin.CowMaxMoney = plugin.getConfig().getDouble("Cow.MaxMoney");
		plugin.HorseMaxMoney = plugin.getConfig().getDouble("Horse.MaxMoney");
		plugin.WolfMaxMoney = plugin.getConfig().getDouble("Wolf.MaxMoney");
		plugin.OcelotMaxMoney = plugin.getConfig().getDouble("Ocelot.MaxMoney");
		plugin.BatMaxMoney = plugin.getConfig().getDouble("Bat.MaxMoney");
		plugin.BlazeMaxMoney = plugin.getConfig().getDouble("Blaze.MaxMoney");
		plugin.CaveSpiderMaxMoney = plugin.getConfig().getDouble("CaveSpider.MaxMoney");
		plugin.CreeperMaxMoney = plugin.getConfig().getDouble("Creeper.MaxMoney");
		plugin.EnderdragonMaxMoney = plugin.getConfig().getDouble("Enderdragon.MaxMoney");
		plugin.EndermanMaxMoney = plugin.getConfig().getDouble("Enderman.MaxMoney");
		plugin.GhastMaxMoney = plugin.getConfig().getDouble("Ghast.MaxMoney");
		plugin.GiantMaxMoney = plugin.getConfig().getDouble("Giant.MaxMoney");
		plugin.MagmaCubeMaxMoney = plugin.getConfig().getDouble("MagmaCube.MaxMoney");
		plugin.MushroomCowMaxMoney = plugin.getConfig().getDouble("MushroomCow.MaxMoney");
		plugin.PigZombieMaxMoney = plugin.getConfig().getDouble("PigZombie.MaxMoney");
		plugin.PlayerMaxMoney = plugin.getConfig().getDouble("Player.MaxMoney");
		plugin.SilverfishMaxMoney = plugin.getConfig().getDouble("Silverfish.MaxMoney");
		plugin.SkeletonMaxMoney = plugin.getConfig().getDouble("Skeleton.MaxMoney");
		plugin.SlimeMaxMoney = plugin.getConfig().getDouble("Slime.MaxMoney");
		plugin.SpiderMaxMoney = plugin.getConfig().getDouble("Spider.MaxMoney");
		plugin.SquidMaxMoney = plugin.getConfig().getDouble("Squid.MaxMoney");
		plugin.WitchMaxMoney = plugin.getConfig().getDouble("Witch.MaxMoney");
		plugin.WitherMaxMoney = plugin.getConfig().getDouble("Wither.MaxMoney");
		plugin.ZombieMaxMoney = plugin.getConfig().getDouble("Zombie.MaxMoney");

		//Messages
		plugin.PigMessage = plugin.getConfig().getString("Pig.Message");
		// Each type's Message is read raw and coloured in the pass below, like the global texts.
		plugin.SheepMessage = plugin.getConfig().getString("Sheep.Message");
		plugin.ChickenMessage = plugin.getConfig().getString("Chicken.Message");
		plugin.CowMessage = plugin.getConfig().getString("Cow.Message");
		plugin.HorseMessage = plugin.getConfig().getString("Horse.Message");
		plugin.WolfMessage = plugin.getConfig().getString("Wolf.Message");
		plugin.OcelotMessage = plugin.getConfig().getString("Ocelot.Message");
		plugin.BatMessage = plugin.getConfig().getString("Bat.Message");
		plugin.BlazeMessage = plugin.getConfig().getString("Blaze.Message");
		plugin.CaveSpiderMessage = plugin.getConfig().getString("CaveSpider.Message");
		plugin.CreeperMessage = plugin.getConfig().getString("Creeper.Message");
		plugin.EnderdragonMessage = plugin.getConfig().getString("Enderdragon.Message");
		plugin.EndermanMessage = plugin.getConfig().getString("Enderman.Message");
		plugin.GhastMessage = plugin.getConfig().getString("Ghast.Message");
		plugin.GiantMessage = plugin.getConfig().getString("Giant.Message");
		plugin.MagmaCubeMessage = plugin.getConfig().getString("MagmaCube.Message");
		plugin.MushroomCowMessage = plugin.getConfig().getString("MushroomCow.Message");
		plugin.PigZombieMessage = plugin.getConfig().getString("PigZombie.Message");
		plugin.PlayerMessage = plugin.getConfig().getString("Player.Message");
		plugin.SilverfishMessage = plugin.getConfig().getString("Silverfish.Message");
		plugin.SkeletonMessage = plugin.getConfig().getString("Skeleton.Message");
		plugin.SlimeMessage = plugin.getConfig().getString("Slime.Message");
		plugin.SpiderMessage = plugin.getConfig().getString("Spider.Message");
		plugin.SquidMessage = plugin.getConfig().getString("Squid.Message");
		plugin.WitchMessage = plugin.getConfig().getString("Witch.Message");
		plugin.WitherMessage = plugin.getConfig().getString("Wither.Message");
		plugin.ZombieMessage = plugin.getConfig().getString("Zombie.Message");

		//Apply colors
		plugin.MessagePrefix = ChatColor.translateAlternateColorCodes('&', plugin.MessagePrefix);
		plugin.MessageConfigReload = ChatColor.translateAlternateColorCodes('&', plugin.MessageConfigReload);
		plugin.MessageNoPermission = ChatColor.translateAlternateColorCodes('&', plugin.MessageNoPermission);
		plugin.MessageConfigError = ChatColor.translateAlternateColorCodes('&', plugin.MessageConfigError);
		// Currency joins the coloured texts, but DisableOnThisWorlds does not, so an & in a world
		// name is left alone.
		plugin.Currency = ChatColor.translateAlternateColorCodes('&', plugin.Currency);
		plugin.PigMessage = ChatColor.translateAlternateColorCodes('&', plugin.PigMessage);
		plugin.SheepMessage = ChatColor.translateAlternateColorCodes('&', plugin.SheepMessage);
		plugin.ChickenMessage = ChatColor.translateAlternateColorCodes('&', plugin.ChickenMessage);
		plugin.CowMessage = ChatColor.translateAlternateColorCodes('&', plugin.CowMessage);
		plugin.HorseMessage = ChatColor.translateAlternateColorCodes('&', plugin.HorseMessage);
		plugin.WolfMessage = ChatColor.translateAlternateColorCodes('&', plugin.WolfMessage);
		plugin.OcelotMessage = ChatColor.translateAlternateColorCodes('&', plugin.OcelotMessage);
		plugin.BatMessage = ChatColor.translateAlternateColorCodes('&', plugin.BatMessage);
		plugin.BlazeMessage = ChatColor.translateAlternateColorCodes('&', plugin.BlazeMessage);
		plugin.CaveSpiderMessage = ChatColor.translateAlternateColorCodes('&', plugin.CaveSpiderMessage);
		plugin.CreeperMessage = ChatColor.translateAlternateColorCodes('&', plugin.CreeperMessage);
		plugin.EnderdragonMessage = ChatColor.translateAlternateColorCodes('&', plugin.EnderdragonMessage);
		plugin.EndermanMessage = ChatColor.translateAlternateColorCodes('&', plugin.EndermanMessage);
		plugin.GhastMessage = ChatColor.translateAlternateColorCodes('&', plugin.GhastMessage);
		plugin.GiantMessage = ChatColor.translateAlternateColorCodes('&', plugin.GiantMessage);
		plugin.MagmaCubeMessage = ChatColor.translateAlternateColorCodes('&', plugin.MagmaCubeMessage);
		plugin.MushroomCowMessage = ChatColor.translateAlternateColorCodes('&', plugin.MushroomCowMessage);
		plugin.PigZombieMessage = ChatColor.translateAlternateColorCodes('&', plugin.PigZombieMessage);
		// The message fields are overwritten in place. After this call they hold the coloured
		// text, and the & forms are gone until the next call rereads the file.
		plugin.PlayerMessage = ChatColor.translateAlternateColorCodes('&', plugin.PlayerMessage);
		plugin.SilverfishMessage = ChatColor.translateAlternateColorCodes('&', plugin.SilverfishMessage);
		plugin.SkeletonMessage = ChatColor.translateAlternateColorCodes('&', plugin.SkeletonMessage);
		plugin.SlimeMessage = ChatColor.translateAlternateColorCodes('&', plugin.SlimeMessage);
		plugin.SpiderMessage = ChatColor.translateAlternateColorCodes('&', plugin.SpiderMessage);
		plugin.SquidMessage = ChatColor.translateAlternateColorCodes('&', plugin.SquidMessage);
		plugin.WitchMessage = ChatColor.translateAlternateColorCodes('&', plugin.WitchMessage);
		plugin.WitherMessage = ChatColor.translateAlternateColorCodes('&', plugin.WitherMessage);
		plugin.ZombieMessage = ChatColor.translateAlternateColorCodes('&', plugin.ZombieMessage);

		//Disabled worlds
		plugin.WorldSplitter();
	}
}
