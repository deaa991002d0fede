/*
 * Copies config.yml into public fields of the given KillerMoney instance. It fills the global
 * texts and switches, then gives each entity section an enabled flag, a negative flag, a money
 * range and two message texts. ConfigLoad re-reads the file, fills the fields, converts '&' colour
 * codes in every message field, and finally calls WorldSplitter on the plugin. Each call
 * overwrites every field it touches, so calling it again replaces the earlier settings. The colour
 * pass reads back fields the read pass set, and WorldSplitter runs only once every field holds the
 * new value.
 */
package me.obvador.KillerMoney;

import org.bukkit.ChatColor;

/**
 * Reads config.yml into the setting fields of KillerMoney, at enable and on reload.
 */
public class ConfigLoader {

    /**
     * The plugin whose configuration is read and whose public fields receive the values; the
     * constructor sets it and nothing in this class changes it afterwards.
     */
    KillerMoney plugin;

    /**
     * Only keeps the reference; no setting is read until ConfigLoad runs, so creating the loader
     * leaves the plugin's fields untouched.
     */
    public ConfigLoader(KillerMoney plugin) {
        this.plugin = plugin;
    }

    /**
     * reloadConfig drops the cached configuration and reads config.yml from the plugin's data
     * folder again, with the config.yml bundled in the jar attached as defaults, so a key missing
     * from the file takes its bundled value. It has to come first: getConfig keeps returning the
     * configuration loaded earlier, so without this call every field below would be refilled with
     * the old settings and a reload would change nothing.
     */
    public void ConfigLoad() {
        //Reload file
        plugin.reloadConfig();

        //Texts
        plugin.MessagePrefix = plugin.getConfig().getString("MessagePrefix");
        // getString returns the stored text unchanged. The '&' codes in these texts become chat
        // colours only in the colour pass near the end, so until ConfigLoad finishes these fields
        // still hold raw codes.
        plugin.MessageConfigReload = plugin.getConfig().getString("MessageConfigReload");
        plugin.MessageNoPermission = plugin.getConfig().getString("MessageNoPermission");
        plugin.MessageConfigError = plugin.getConfig().getString("MessageConfigError");
        // Currency is colour-converted below as well, so it may carry '&' codes of its own.
        plugin.Currency = plugin.getConfig().getString("Currency");
        plugin.MessageToVictimIfLostCash = plugin.getConfig().getString("MessageToVictimIfLostCash");
        // DisableOnThisWorlds is the one text field left out of the colour pass, so any '&' in it
        // stays as written. It is kept here as a single string.
        plugin.DisableOnThisWorlds = plugin.getConfig().getString("DisableOnThisWorlds");

        //Switches
        plugin.WorkInMobArena = plugin.getConfig().getBoolean("WorkInMobArena");
        // getBoolean gives false when a key is in neither the file nor the bundled defaults, so a
        // switch left out of both is off.
        plugin.DisableSpawnerFarming = plugin.getConfig().getBoolean("DisableSpawnerFarming");
        plugin.SendMessageWhenEarnMoney = plugin.getConfig().getBoolean("SendMessageWhenEarnMoney");
        // CashTransmissionPercent is a number even though it sits among the switches. getDouble
        // gives 0.0 when the key is in neither the file nor the defaults, and the value is stored
        // as read, with no range check here.
        plugin.CashTransmissionPercent = plugin.getConfig().getDouble("CashTransmissionPercent");

        //Entity usage
        plugin.PigUse = plugin.getConfig().getBoolean("Pig.Enabled");
        // Each flag is read from the Enabled key nested under the entity's section, addressed with
        // a dot path. Section names are matched exactly, case included, so Pig and pig are
        // different sections.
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
        // Giant gets the full set of keys read for every entity: Enabled, Negative, MinMoney,
        // MaxMoney, Message and MessageNegative. Adding another entity means a line in each of
        // those six read groups plus both of its message lines in the colour pass.
        plugin.GiantUse = plugin.getConfig().getBoolean("Giant.Enabled");
        plugin.MagmaCubeUse = plugin.getConfig().getBoolean("MagmaCube.Enabled");
        plugin.MushroomCowUse = plugin.getConfig().getBoolean("MushroomCow.Enabled");
        plugin.PigZombieUse = plugin.getConfig().getBoolean("PigZombie.Enabled");
        plugin.PlayerUse = plugin.getConfig().getBoolean("Player.Enabled");
        plugin.SilverfishUse = plugin.getConfig().getBoolean("Silverfish.Enabled");
        plugin.SkeletonUse = plugin.getConfig().getBoolean("Skeleton.Enabled");
        plugin.SlimeUse = plugin.getConfig().getBoolean("Slime.Enabled");
        plugin.SpiderUse = plugin.getConfig().getBoolean("Spider.Enabled");
        plugin.SquidUse = plugin.getConfig().getBoolean("Squid.Enabled");
        // Villager holds the same position in every group. The order of the lines changes no
        // value; it only keeps the groups easy to compare line by line.
        plugin.VillagerUse = plugin.getConfig().getBoolean("Villager.Enabled");
        plugin.WitchUse = plugin.getConfig().getBoolean("Witch.Enabled");
        plugin.WitherUse = plugin.getConfig().getBoolean("Wither.Enabled");
        plugin.ZombieUse = plugin.getConfig().getBoolean("Zombie.Enabled");

        //Negative entities
        plugin.PigNegative = plugin.getConfig().getBoolean("Pig.Negative");
        // Negative flags cover the same entity list as the Enabled flags. A field not read here
        // keeps whatever value it held before, so an entity dropped from this group would keep its
        // old flag across reloads.
        plugin.SheepNegative = plugin.getConfig().getBoolean("Sheep.Negative");
        plugin.ChickenNegative = plugin.getConfig().getBoolean("Chicken.Negative");
        plugin.CowNegative = plugin.getConfig().getBoolean("Cow.Negative");
        plugin.HorseNegative = plugin.getConfig().getBoolean("Horse.Negative");
        plugin.WolfNegative = plugin.getConfig().getBoolean("Wolf.Negative");
        plugin.OcelotNegative = plugin.getConfig().getBoolean("Ocelot.Negative");
        plugin.BatNegative = plugin.getConfig().getBoolean("Bat.Negative");
        plugin.BlazeNegative = plugin.getConfig().getBoolean("Blaze.Negative");
        plugin.CaveSpiderNegative = plugin.getConfig().getBoolean("CaveSpider.Negative");
        plugin.CreeperNegative = plugin.getConfig().getBoolean("Creeper.Negative");
        plugin.EnderdragonNegative = plugin.getConfig().getBoolean("Enderdragon.Negative");
        plugin.EndermanNegative = plugin.getConfig().getBoolean("Enderman.Negative");
        plugin.GhastNegative = plugin.getConfig().getBoolean("Ghast.Negative");
        // Each entity's Negative flag comes from a key separate from its Enabled key, so either
        // flag can be set without the other.
        plugin.GiantNegative = plugin.getConfig().getBoolean("Giant.Negative");
        plugin.MagmaCubeNegative = plugin.getConfig().getBoolean("MagmaCube.Negative");
        plugin.MushroomCowNegative = plugin.getConfig().getBoolean("MushroomCow.Negative");
        plugin.PigZombieNegative = plugin.getConfig().getBoolean("PigZombie.Negative");
        plugin.PlayerNegative = plugin.getConfig().getBoolean("Player.Negative");
        plugin.SilverfishNegative = plugin.getConfig().getBoolean("Silverfish.Negative");
        plugin.SkeletonNegative = plugin.getConfig().getBoolean("Skeleton.Negative");
        plugin.SlimeNegative = plugin.getConfig().getBoolean("Slime.Negative");
        plugin.SpiderNegative = plugin.getConfig().getBoolean("Spider.Negative");
        plugin.SquidNegative = plugin.getConfig().getBoolean("Squid.Negative");
        plugin.VillagerNegative = plugin.getConfig().getBoolean("Villager.Negative");
        plugin.WitchNegative = plugin.getConfig().getBoolean("Witch.Negative");
        plugin.WitherNegative = plugin.getConfig().getBoolean("Wither.Negative");
        plugin.ZombieNegative = plugin.getConfig().getBoolean("Zombie.Negative");

        //MinMoney and MaxMoney
        plugin.PigMinMoney = plugin.getConfig().getDouble("Pig.MinMoney");
        // MinMoney and MaxMoney are read as doubles, so a whole number such as 5 becomes 5.0, and
        // a key absent from both the file and the defaults gives 0.0. Nothing here checks that
        // MinMoney is at most MaxMoney or limits the sign of either; the values are stored as
        // written.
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
        // Giant's range is read like every other entity's; with both bounds set to 2, the range
        // holds only 2.0.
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
        plugin.VillagerMinMoney = plugin.getConfig().getDouble("Villager.MinMoney");
        plugin.WitchMinMoney = plugin.getConfig().getDouble("Witch.MinMoney");
        plugin.WitherMinMoney = plugin.getConfig().getDouble("Wither.MinMoney");
        plugin.ZombieMinMoney = plugin.getConfig().getDouble("Zombie.MinMoney");
        // The MaxMoney lines are a second pass over the same entity list. Each maximum comes from
        // the same section as its minimum, for example Pig.MinMoney and Pig.MaxMoney, so renaming
        // a section means changing both lines.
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
        plugin.VillagerMaxMoney = plugin.getConfig().getDouble("Villager.MaxMoney");
        plugin.WitchMaxMoney = plugin.getConfig().getDouble("Witch.MaxMoney");
        plugin.WitherMaxMoney = plugin.getConfig().getDouble("Wither.MaxMoney");
        // Zombie closes the money group. An entity whose MaxMoney line went missing would keep its
        // previous maximum while its minimum was refreshed, so the two lines must be added or
        // removed together.
        plugin.ZombieMaxMoney = plugin.getConfig().getDouble("Zombie.MaxMoney");

        //Messages
        plugin.PigMessage = plugin.getConfig().getString("Pig.Message");
        // Message and MessageNegative are separate texts for each entity; both are read raw here
        // and both are colour-converted below.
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
        plugin.VillagerMessage = plugin.getConfig().getString("Villager.Message");
        plugin.WitchMessage = plugin.getConfig().getString("Witch.Message");
        plugin.WitherMessage = plugin.getConfig().getString("Wither.Message");
        plugin.ZombieMessage = plugin.getConfig().getString("Zombie.Message");
        // MessageNegative is read from its own key under each section, so an entity's two texts
        // are configured independently of each other.
        plugin.PigMessageNegative = plugin.getConfig().getString("Pig.MessageNegative");
        plugin.SheepMessageNegative = plugin.getConfig().getString("Sheep.MessageNegative");
        plugin.ChickenMessageNegative = plugin.getConfig().getString("Chicken.MessageNegative");
        plugin.CowMessageNegative = plugin.getConfig().getString("Cow.MessageNegative");
        plugin.HorseMessageNegative = plugin.getConfig().getString("Horse.MessageNegative");
        plugin.WolfMessageNegative = plugin.getConfig().getString("Wolf.MessageNegative");
        plugin.OcelotMessageNegative = plugin.getConfig().getString("Ocelot.MessageNegative");
        plugin.BatMessageNegative = plugin.getConfig().getString("Bat.MessageNegative");
        plugin.BlazeMessageNegative = plugin.getConfig().getString("Blaze.MessageNegative");
        plugin.CaveSpiderMessageNegative = plugin.getConfig().getString("CaveSpider.MessageNegative");
        plugin.CreeperMessageNegative = plugin.getConfig().getString("Creeper.MessageNegative");
        plugin.EnderdragonMessageNegative = plugin.getConfig().getString("Enderdragon.MessageNegative");
        plugin.EndermanMessageNegative = plugin.getConfig().getString("Enderman.MessageNegative");
        plugin.GhastMessageNegative = plugin.getConfig().getString("Ghast.MessageNegative");
        plugin.GiantMessageNegative = plugin.getConfig().getString("Giant.MessageNegative");
        plugin.MagmaCubeMessageNegative = plugin.getConfig().getString("MagmaCube.MessageNegative");
        plugin.MushroomCowMessageNegative = plugin.getConfig().getString("MushroomCow.MessageNegative");
        plugin.PigZombieMessageNegative = plugin.getConfig().getString("PigZombie.MessageNegative");
        // Player keys are read exactly like a mob's, from a section named Player in config.yml.
        plugin.PlayerMessageNegative = plugin.getConfig().getString("Player.MessageNegative");
        plugin.SilverfishMessageNegative = plugin.getConfig().getString("Silverfish.MessageNegative");
        plugin.SkeletonMessageNegative = plugin.getConfig().getString("Skeleton.MessageNegative");
        plugin.SlimeMessageNegative = plugin.getConfig().getString("Slime.MessageNegative");
        plugin.SpiderMessageNegative = plugin.getConfig().getString("Spider.MessageNegative");
        plugin.SquidMessageNegative = plugin.getConfig().getString("Squid.MessageNegative");
        plugin.VillagerMessageNegative = plugin.getConfig().getString("Villager.MessageNegative");
        plugin.WitchMessageNegative = plugin.getConfig().getString("Witch.MessageNegative");
        plugin.WitherMessageNegative = plugin.getConfig().getString("Wither.MessageNegative");
        // Zombie closes the message reads. Every field assigned in the two message groups must
        // also be converted in the colour pass, or players would get its '&' codes unconverted.
        plugin.ZombieMessageNegative = plugin.getConfig().getString("Zombie.MessageNegative");

        //Apply colors
        plugin.MessagePrefix = ChatColor.translateAlternateColorCodes('&', plugin.MessagePrefix);
        // translateAlternateColorCodes puts the section sign in place of an '&' only when the next
        // character is a colour or format code. So '&e$' becomes the section sign, 'e' and '$',
        // while an '&' followed by a space stays as it is.
        plugin.MessageConfigReload = ChatColor.translateAlternateColorCodes('&', plugin.MessageConfigReload);
        plugin.MessageNoPermission = ChatColor.translateAlternateColorCodes('&', plugin.MessageNoPermission);
        plugin.MessageConfigError = ChatColor.translateAlternateColorCodes('&', plugin.MessageConfigError);
        // Currency is converted here, so with Currency '&e$' the amount is followed by the e
        // colour code and then the '$'.
        plugin.Currency = ChatColor.translateAlternateColorCodes('&', plugin.Currency);
        // Each conversion reads the field set earlier in this call and writes the result back, so
        // this pass must stay after the read pass. Run before it, it would convert the previous
        // load's texts, and the reads would then overwrite them with raw ones.
        plugin.MessageToVictimIfLostCash = ChatColor.translateAlternateColorCodes('&', plugin.MessageToVictimIfLostCash);
        // The per-entity reward texts follow in the same entity order as the read pass, which
        // makes a missing line easy to spot.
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
        // Giant's and Villager's messages are converted like the rest; leaving one out would leave
        // only that entity's text with raw codes.
        plugin.GiantMessage = ChatColor.translateAlternateColorCodes('&', plugin.GiantMessage);
        plugin.MagmaCubeMessage = ChatColor.translateAlternateColorCodes('&', plugin.MagmaCubeMessage);
        plugin.MushroomCowMessage = ChatColor.translateAlternateColorCodes('&', plugin.MushroomCowMessage);
        plugin.PigZombieMessage = ChatColor.translateAlternateColorCodes('&', plugin.PigZombieMessage);
        plugin.PlayerMessage = ChatColor.translateAlternateColorCodes('&', plugin.PlayerMessage);
        plugin.SilverfishMessage = ChatColor.translateAlternateColorCodes('&', plugin.SilverfishMessage);
        plugin.SkeletonMessage = ChatColor.translateAlternateColorCodes('&', plugin.SkeletonMessage);
        plugin.SlimeMessage = ChatColor.translateAlternateColorCodes('&', plugin.SlimeMessage);
        plugin.SpiderMessage = ChatColor.translateAlternateColorCodes('&', plugin.SpiderMessage);
        plugin.SquidMessage = ChatColor.translateAlternateColorCodes('&', plugin.SquidMessage);
        plugin.VillagerMessage = ChatColor.translateAlternateColorCodes('&', plugin.VillagerMessage);
        plugin.WitchMessage = ChatColor.translateAlternateColorCodes('&', plugin.WitchMessage);
        plugin.WitherMessage = ChatColor.translateAlternateColorCodes('&', plugin.WitherMessage);
        plugin.ZombieMessage = ChatColor.translateAlternateColorCodes('&', plugin.ZombieMessage);
        // MessageNegative texts get their own pass over the entity list. They are converted
        // independently of Message, so each text may use different colour codes.
        plugin.PigMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.PigMessageNegative);
        plugin.SheepMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.SheepMessageNegative);
        plugin.ChickenMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.ChickenMessageNegative);
        plugin.CowMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.CowMessageNegative);
        plugin.HorseMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.HorseMessageNegative);
        plugin.WolfMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.WolfMessageNegative);
        plugin.OcelotMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.OcelotMessageNegative);
        plugin.BatMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.BatMessageNegative);
        plugin.BlazeMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.BlazeMessageNegative);
        plugin.CaveSpiderMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.CaveSpiderMessageNegative);
        plugin.CreeperMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.CreeperMessageNegative);
        plugin.EnderdragonMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.EnderdragonMessageNegative);
        plugin.EndermanMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.EndermanMessageNegative);
        plugin.GhastMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.GhastMessageNegative);
        plugin.GiantMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.GiantMessageNegative);
        plugin.MagmaCubeMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.MagmaCubeMessageNegative);
        plugin.MushroomCowMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.MushroomCowMessageNegative);
        plugin.PigZombieMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.PigZombieMessageNegative);
        plugin.PlayerMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.PlayerMessageNegative);
        plugin.SilverfishMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.SilverfishMessageNegative);
        plugin.SkeletonMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.SkeletonMessageNegative);
        plugin.SlimeMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.SlimeMessageNegative);
        plugin.SpiderMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.SpiderMessageNegative);
        plugin.SquidMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.SquidMessageNegative);
        plugin.VillagerMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.VillagerMessageNegative);
        plugin.WitchMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.WitchMessageNegative);
        plugin.WitherMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.WitherMessageNegative);
        // WorldSplitter is called only after all fields, DisableOnThisWorlds included, hold the
        // values from this load, so anything it reads from the plugin is already current.
        plugin.ZombieMessageNegative = ChatColor.translateAlternateColorCodes('&', plugin.ZombieMessageNegative);

        //Disabled worlds
        plugin.WorldSplitter();
    }
}
