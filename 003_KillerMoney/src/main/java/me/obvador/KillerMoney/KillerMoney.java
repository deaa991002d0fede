/*
 * Pays or charges players through a Vault economy when they kill mobs or other players. Per-type
 * settings sit in fields: an on/off flag, a negative flag, min and max amounts, and message
 * templates. onEnable calls ConfigLoader, registers this class as its own listener, hooks the
 * economy and, unless arena kills should pay, hooks MobArena. OnCreatureEntitySpawn marks spawner
 * and spawn-egg mobs in spawnedMobs. OnEntityDie checks permission, arena, spawner mark and
 * disabled worlds, then passes the matching type's settings to entity_kill or
 * entity_kill_negative, which move money through econ and build text with the message replacers.
 */
package me.obvador.KillerMoney;

import com.garbagemule.MobArena.MobArenaHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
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
 * Acts both as the plugin main class and as its event Listener, which is why onEnable passes this
 * twice to registerEvents.
 */
public class KillerMoney extends JavaPlugin implements Listener {
    
   /**
    * Per-type switches: a kill of that entity type earns or costs anything only when its flag is
    * true. Each type also has matching Negative, MinMoney, MaxMoney and Message fields below.
    */
   boolean PigUse, SheepUse, ChickenUse, CowUse, HorseUse, WolfUse,
    OcelotUse, BatUse, BlazeUse, CaveSpiderUse,
    CreeperUse, EnderdragonUse, EndermanUse,
    GhastUse, GiantUse, MagmaCubeUse, MushroomCowUse,
    PigZombieUse, PlayerUse, SilverfishUse, SkeletonUse,
    SlimeUse, SpiderUse, SquidUse, VillagerUse, WitchUse,
    WitherUse, ZombieUse;   
   
   /**
    * WorkInMobArena true lets kills inside a MobArena arena pay, and it also skips the MobArena
    * hook at enable. playingInArena is overwritten by every in_mobarena call and holds only the
    * last result. DisableSpawnerFarming decides whether spawner and spawn-egg mobs get marked, and
    * SendMessageWhenEarnMoney gates every chat message the kill methods send.
    */
   boolean WorkInMobArena, playingInArena, DisableSpawnerFarming,
      SendMessageWhenEarnMoney;
   
   /**
    * When a type's Negative flag is true, the kill charges the killer through entity_kill_negative
    * and uses that type's MessageNegative text instead of the normal one.
    */
   boolean PigNegative, SheepNegative, ChickenNegative, CowNegative, HorseNegative, WolfNegative,
    OcelotNegative, BatNegative, BlazeNegative, CaveSpiderNegative,
    CreeperNegative, EnderdragonNegative, EndermanNegative,
    GhastNegative, GiantNegative, MagmaCubeNegative, MushroomCowNegative,
    PigZombieNegative, PlayerNegative, SilverfishNegative, SkeletonNegative,
    SlimeNegative, SpiderNegative, SquidNegative, VillagerNegative, WitchNegative,
    WitherNegative, ZombieNegative;
    
    /**
     * Lower bound of each type's amount. Together with the matching MaxMoney it selects random,
     * fixed or config-error handling in entity_kill and entity_kill_negative.
     */
    double PigMinMoney, SheepMinMoney, ChickenMinMoney, CowMinMoney, HorseMinMoney,
    WolfMinMoney, OcelotMinMoney, BatMinMoney, BlazeMinMoney,
    CaveSpiderMinMoney, CreeperMinMoney, EnderdragonMinMoney,
    EndermanMinMoney, GhastMinMoney, GiantMinMoney, MagmaCubeMinMoney,
    MushroomCowMinMoney, PigZombieMinMoney, PlayerMinMoney,
    SilverfishMinMoney, SkeletonMinMoney, SlimeMinMoney,
    SpiderMinMoney, SquidMinMoney, VillagerMinMoney, WitchMinMoney,
    WitherMinMoney, ZombieMinMoney;
    
    /**
     * Upper bound per type. CashTransmissionPercent is the share, in percent, of a killed player's
     * balance that is taken from the victim and added to the killer's reward.
     */
    double PigMaxMoney, SheepMaxMoney, ChickenMaxMoney, CowMaxMoney, HorseMaxMoney,
    WolfMaxMoney, OcelotMaxMoney, BatMaxMoney, BlazeMaxMoney,
    CaveSpiderMaxMoney, CreeperMaxMoney, EnderdragonMaxMoney,
    EndermanMaxMoney, GhastMaxMoney, GiantMaxMoney, MagmaCubeMaxMoney,
    MushroomCowMaxMoney, PigZombieMaxMoney, PlayerMaxMoney,
    SilverfishMaxMoney, SkeletonMaxMoney, SlimeMaxMoney,
    SpiderMaxMoney, SquidMaxMoney, VillagerMaxMoney, WitchMaxMoney,
    WitherMaxMoney, ZombieMaxMoney, CashTransmissionPercent;
    
    /**
     * Templates may hold %currency, %money, %playername and %victim, and MessageToVictimIfLostCash
     * uses %lostmoney in place of %money. MessagePrefix is put before every kill message, and
     * DisableOnThisWorlds is a comma-separated list of world names that WorldSplitter turns into
     * WorldParts.
     */
    String PigMessage, SheepMessage, ChickenMessage, CowMessage, HorseMessage,
    WolfMessage, OcelotMessage, BatMessage, BlazeMessage,
    CaveSpiderMessage, CreeperMessage, EnderdragonMessage,
    EndermanMessage, GhastMessage, GiantMessage, MagmaCubeMessage,
    MushroomCowMessage, PigZombieMessage, PlayerMessage,
    SilverfishMessage, SkeletonMessage, SlimeMessage,
    SpiderMessage, SquidMessage, VillagerMessage, WitchMessage,
    WitherMessage, ZombieMessage, MessagePrefix, MessageConfigReload,
    MessageNoPermission, MessageConfigError, Currency, DisableOnThisWorlds,
    MessageToVictimIfLostCash, PigMessageNegative, SheepMessageNegative,
    ChickenMessageNegative, CowMessageNegative, HorseMessageNegative,
    WolfMessageNegative, OcelotMessageNegative, BatMessageNegative,
    BlazeMessageNegative, CaveSpiderMessageNegative, CreeperMessageNegative,
    EnderdragonMessageNegative, EndermanMessageNegative, GhastMessageNegative,
    GiantMessageNegative, MagmaCubeMessageNegative, MushroomCowMessageNegative,
    PigZombieMessageNegative, PlayerMessageNegative, SilverfishMessageNegative,
    SkeletonMessageNegative, SlimeMessageNegative, SpiderMessageNegative,
    SquidMessageNegative, VillagerMessageNegative, WitchMessageNegative,
    WitherMessageNegative, ZombieMessageNegative;
    
    //*** WORLDS START    
    String[] WorldParts;    
    //*** WORLDS END
    
    //*** ECONOMY START
    public static Economy econ = null;     
    /**
     * Returns true only when the Vault plugin is loaded and an Economy service provider is
     * registered. The provider is stored in the static econ field, and every payout and charge
     * goes through it.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        // A loaded Vault plugin is not enough here: getRegistration returns null while no Economy
        // provider is registered, so this check can still fail.
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return (econ != null);
    }    
    //*** ECONOMY END
    
    //*** MOB ARENA CHECK START             
    public static MobArenaHandler maHandler;    
    //*** MOB ARENA CHECK END
    
    //*** DISABLE SPAWNED MONSTER FROM SPAWNERS START
    public static List<UUID> spawnedMobs = new ArrayList<UUID>(); 
    //*** DISABLE SPAWNED MONSTER FROM SPAWNERS END          

    ConfigLoader configloader = new ConfigLoader(this);
    
    /**
     * Uses the server's shared "Minecraft" logger, so each line carries its own [KillerMoney] tag
     * by hand.
     */
    Logger log = Logger.getLogger("Minecraft");
    
    @Override
    public void onEnable(){         
        // Writes the bundled config.yml only if no config file exists yet, so existing settings on
        // disk are kept.
        saveDefaultConfig();

        // Runs before the MobArena step at the end of onEnable, which reads WorkInMobArena as it
        // stands after this call.
        configloader.ConfigLoad();
        
        //Register events
        getServer().getPluginManager().registerEvents(this, this);
        log.info("[KillerMoney] - Started");

        // VAULT
        if (setupEconomy()) log.info("[KillerMoney] - Vault hooked");      
        else {
            // Without an economy the plugin disables itself, so no kill reaches a null econ.
            log.severe("[KillerMoney] - No Vault economy found, disabled");
            getServer().getPluginManager().disablePlugin(this);
            // Returning here skips Metrics and the MobArena hook for a plugin that has just been
            // disabled.
            return;
        }

        // Metrics
        try {
            // A failure to start metrics only logs a line, and the plugin keeps running.
            Metrics metrics = new Metrics(this);
            metrics.start();
            log.info("[KillerMoney] - Metrics started!");
        } catch (IOException e) {
            log.info("[KillerMoney] - Metrics failed!");
        }     
        
        //*** STOP GETIN CASH IN MOB ARENA START
        if (!WorkInMobArena) {
            // With WorkInMobArena true no handler is created. OnEntityDie then never asks about
            // arenas, because its check short-circuits on that same flag.
            setupMobArenaHandler();            
        }
        //*** STOP GETIN CASH IN MOB ARENA END        
        
    }
    
    @Override
    public void onDisable(){         
        log.info("[KillerMoney] - Stopped");        
    }

    // Commands
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only the killermoney command is handled. An empty argument list or an unknown subcommand
        // returns false, which makes Bukkit show the command's usage text.
        if (cmd.getName().equalsIgnoreCase("killermoney")) {
            if (args.length < 1) return false;

            //*** RELOAD CONFIG START
            if (args[0].equalsIgnoreCase("reload")) {
                // Without permission the sender gets only the no-permission text, not the usage.
                if (sender.hasPermission("killermoney.cmd.reload")){
                    // Re-runs the same ConfigLoad as onEnable. The MobArena hook set up in
                    // onEnable is not redone here.
                    configloader.ConfigLoad();
                    sender.sendMessage(MessagePrefix + " " + MessageConfigReload);
                    return true;
                } else {
                    sender.sendMessage(MessagePrefix + " " + MessageNoPermission);
                    return true;
                }
            }            
            //*** RELOAD CONFIG END
                                    
            //*** ABOUT START
            if (args[0].equalsIgnoreCase("about")) {
                // Three fixed lines. Only the prefix comes from the stored settings.
                sender.sendMessage(MessagePrefix + " " + "KillerMoney! - Get cash for kill!");
                sender.sendMessage(MessagePrefix + " " + "Plugin programmer: Jordan Vale");
                sender.sendMessage(MessagePrefix + " " + "E-mail contact: jordan.vale@mail.example");
                return true;
            }   
            //*** ABOUT END
        }
        
        return false;
    }    
    
    //*** MOBS START    
    
    //*** MOB ARENA CHECK START  
    public void setupMobArenaHandler() {
        // When MobArena is absent, maHandler stays null and in_mobarena reports every player as
        // outside an arena, so kills still pay.
        if (getServer().getPluginManager().getPlugin("MobArena") == null) {
            log.info("[KillerMoney] - MobArena not found!");                     
        } else {
            maHandler = new MobArenaHandler();            
        }
    }
    //*** MOB ARENA CHECK END    
    
    //*** GET RANDOM DOUBLE VALUE FORM MIN-MAX VALUE START
    public double sum(double min, double max) {
        // Draws evenly from [min, max) and rounds half-even to two decimals. For example, min 1.0,
        // max 3.0 and a draw of 0.25 give 1.0 + 0.25 * 2.0 = 1.5. A new Random is created on each
        // call.
        double sum = 0;
        double random = new Random().nextDouble();
        int decimalPlace = 2;
        sum = min + (random * (max - min));
        // new BigDecimal(double) keeps the exact binary value. So 2.675, stored slightly below
        // that, rounds to 2.67 and not 2.68.
        BigDecimal bd = new BigDecimal(sum);
        bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_EVEN);
        sum = bd.doubleValue();
	return sum;
    }
    //*** GET RANDOM DOUBLE VALUE FORM MIN-MAX VALUE END
    
    //*** GET IT DECIMAL FORMAT START
    public double decimalFormat(double lostMoney){
        // Applies the same two-decimal, half-even rounding as sum, without the random draw;
        // 33.3333 becomes 33.33. It is used for the amount taken from a killed player.
        int decimalPlace = 2;
        BigDecimal bd = new BigDecimal(lostMoney);
        bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_EVEN);
        lostMoney = bd.doubleValue();
    return lostMoney;
    }
    //*** GET IT DECIMAL FORMAT END
    
    //*** REPLACE MESSAGE SIGNATURES START
    public String message_replacer (String mess, double money, String playername, String victim) {     
        // The currency goes in as plain text, so a '$' or '\' anywhere in it prints as written.
        // replaceAll treats '$' and '\' in the other replacements as special; the leading
        // backslash makes the first character of each value literal.
        mess = mess.replace("%currency", Currency);
        // The amount's text comes from Double.toString. So 25.0 prints as "25.0", and amounts of
        // ten million or more appear in E notation such as "1.0E7".
        mess = mess.replaceAll("%money", "\\" + money);
        mess = mess.replaceAll("%playername", "\\" + playername);
        // For mob kills victim is null, and "\\" + null yields "\null". A template containing
        // %victim therefore shows the word null there.
        mess = mess.replaceAll("%victim", "\\" + victim);
    return mess;        
    }   
    //*** REPLACE MESSAGE SIGNATURES END

    //*** REPLACE MESSAGE SIGNATURES TO VICTIM START
    public String messageReplacerToVictim(String mess, String playerName, String victimName, double lostMoney) {     
        // This fills the currency and escapes the other values as message_replacer does. Only the
        // victim text uses %lostmoney; the killer's text goes through message_replacer.
        mess = mess.replace("%currency", Currency);
        // lostMoney is the transfer amount already rounded, for example 20.0 for 10 percent of a
        // balance of 200, and it is printed through Double.toString.
        mess = mess.replaceAll("%lostmoney", "\\" + lostMoney);
        mess = mess.replaceAll("%playername", "\\" + playerName);
        mess = mess.replaceAll("%victim", "\\" + victimName);
    return mess;
    }
    //*** REPLACE MESSAGE SIGNATURES TO VICTIM END

    //*** MOB ARENA INTEGRATION START
    public boolean in_mobarena(String player_name) {          
        // maHandler is null when MobArena was not found or when WorkInMobArena was true at enable.
        // The null check then yields false without asking MobArena.
        if (maHandler != null && maHandler.isPlayerInArena(player_name)) {
            playingInArena = true;
        } else {
            playingInArena = false;
        }
    return playingInArena;
    } 
    //*** MOB ARENA INTEGRATION END        

    //*** WORLDS SPLITTER START
    public void WorldSplitter(){
        // Splits without trimming, so "world, nether" yields "world" and " nether". The second
        // entry then matches only a world whose name starts with a space.
        WorldParts = DisableOnThisWorlds.split(",");
    }
    //*** WORLDS SPLITTER END

    //*** ENTITY KILL, NONE NEGATIVE START
    public String entity_kill(String Incoming_Message, String playerName, double MinMoney, double MaxMoney, String victim){                                  
        // Pays the killer. With min < max the amount is random, and with min == max it is fixed.
        // With min > max nothing is paid, and the message is the config error text.
        double random_money = 0;
        String message = "";
        String victimMessage = "";
            // no victim: plain mob kill
            if (victim == null) {
                if (MinMoney != MaxMoney && MinMoney < MaxMoney) {
                    random_money = sum(MinMoney, MaxMoney);
                    message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
                    // The killer's message is built before the deposit and does not depend on what
                    // depositPlayer returns.
                    econ.depositPlayer(playerName, random_money);
                } else if (MinMoney == MaxMoney) {                    
                    random_money = MinMoney;
                    message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
                    econ.depositPlayer(playerName, MinMoney);
                } else {
                    message = MessagePrefix + " " + MessageConfigError;
                }
                if (SendMessageWhenEarnMoney) {                        
                    // The killer is looked up by name when the message is sent. For a mob kill,
                    // only the killer is messaged.
                    Player player = getServer().getPlayer(playerName);                         
                    player.sendMessage(message); // Send the message               
                }
            // data if incoming value has victim player name            
            } else {
                // The configured percent of the victim's balance goes to the killer
                if (MinMoney != MaxMoney && MinMoney < MaxMoney) {
                    // Takes a percent of the victim's balance as read at the moment of death, then
                    // rounds it. A balance of 200 and a percent of 10 give 200 / 100 * 10 = 20.0.
                    double lostMoney = decimalFormat((econ.getBalance(victim) / 100) * CashTransmissionPercent);                                             
                    random_money = sum(MinMoney, MaxMoney);
                    // The victim's share is added on top of the random reward. A draw of 5.5 plus
                    // 20.0 gives 25.5, and the killer's %money shows that total.
                    random_money = random_money + lostMoney;
                    message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
                    victimMessage = messageReplacerToVictim(MessagePrefix + " " + MessageToVictimIfLostCash, playerName, victim, lostMoney);
                    // The killer is credited first and the victim debited second. Neither
                    // EconomyResponse is examined.
                    econ.depositPlayer(playerName, random_money);
                    econ.withdrawPlayer(victim, lostMoney);
                } else if (MinMoney == MaxMoney) {    
                    double lostMoney = decimalFormat((econ.getBalance(victim) / 100) * CashTransmissionPercent);      
                    // Fixed case: with min 5.0, a balance of 200 and a percent of 10, the killer
                    // gets 25.0 and the victim loses 20.0.
                    random_money = MinMoney;
                    random_money = random_money + lostMoney;
                    message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
                    victimMessage = messageReplacerToVictim(MessagePrefix + " " + MessageToVictimIfLostCash, playerName, victim, lostMoney);
                    econ.depositPlayer(playerName, random_money);
                    econ.withdrawPlayer(victim, lostMoney);
                } else {
                    // Money moves in neither direction, and victimMessage stays empty.
                    message = MessagePrefix + " " + MessageConfigError;
                }
                if (SendMessageWhenEarnMoney) {                        
                    Player player = getServer().getPlayer(playerName);                         
                    player.sendMessage(message); // Send the earned money message to the killer
                    // The victim hears about the loss only when a percent above zero is set and
                    // messages are enabled at all.
                    if (CashTransmissionPercent > 0) {
                        Player victimPlayer = getServer().getPlayer(victim);                         
                        victimPlayer.sendMessage(victimMessage);  // Send the lost money message to the victim
                    }
                }                        
            }                  
    return message;
    }
    //*** ENTITY KILL, NONE NEGATIVE END               

    //*** ENTITY KILL, NEGATIVE START
    public String entity_kill_negative(String Incoming_Message, String playerName, double MinMoney, double MaxMoney, String victim){              
        // Mirrors the mob branch of entity_kill but withdraws instead of depositing. A victim
        // name, when given, only fills %victim, and no money moves to or from the victim. MinMoney
        // and MaxMoney choose between random, fixed and config-error handling exactly as in
        // entity_kill.
        double random_money = 0;
        String message;                    
            // data if check min max
            if (MinMoney != MaxMoney && MinMoney < MaxMoney) {
                random_money = sum(MinMoney, MaxMoney);
                message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
                // The withdrawn amount is the drawn value, which is positive. Min 1.0 and max 3.0
                // can withdraw 1.5, and %money shows 1.5, not -1.5.
                econ.withdrawPlayer(playerName, random_money);
            // data if not check min max
            } else if (MinMoney == MaxMoney) {                    
                random_money = MinMoney;
                message = message_replacer(MessagePrefix + " " + Incoming_Message, random_money, playerName, victim);
                econ.withdrawPlayer(playerName, MinMoney);
            } else {
                message = MessagePrefix + " " + MessageConfigError;
            }
            if (SendMessageWhenEarnMoney) {                        
                Player player = getServer().getPlayer(playerName);                         
                player.sendMessage(message); // Send the message               
            }
        return message;
    }
    //*** ENTITY KILL, NEGATIVE END               
    
    //*** LISTENERS START

    //*** GET SPAWNED ENTITY ID START        
    @EventHandler
    public void OnCreatureEntitySpawn(CreatureSpawnEvent cse) {        
        // Only these two spawn reasons mark a mob, and only while DisableSpawnerFarming is true at
        // spawn time. A mob spawned while the flag was off is never marked.
        if ((cse.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER && DisableSpawnerFarming) || 
           (cse.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG && DisableSpawnerFarming)) {
            // A mark outlasts a change of the flag. A mob marked while the flag was on still pays
            // nothing after the flag is turned off, because OnEntityDie checks only the mark.
            spawnedMobs.add(cse.getEntity().getUniqueId());
        }
    }        
    //*** GET SPAWNED ENTITY ID END              
        
    //*** IF ENTITY DIE RUN METHODS START        
    @EventHandler
    public void OnEntityDie(EntityDeathEvent ed){   
        // getKiller is null for deaths not caused by a player. The permission check below relies
        // on the null test short-circuiting before Player1.hasPermission is called.
        Player Player1 = null;
        Player1 = ed.getEntity().getKiller();
        EntityType et = ed.getEntityType();
        // Counts how many WorldParts entries equal the killer's world name. Any count above zero
        // disables payouts in that world.
        int counter = 0;
        // A marked mob leaves the list at its death, whoever killed it, so the list holds only
        // living mobs.
        boolean spawnerMob = spawnedMobs.remove(ed.getEntity().getUniqueId());
        
        // Start get money
        if (ed.getEntity().getKiller() != null && Player1.hasPermission("killermoney.getcash")) {    
            // With WorkInMobArena true the arena lookup is skipped entirely. Otherwise a killer
            // who is inside an arena gets nothing.
            if (WorkInMobArena || !in_mobarena(Player1.getName())) {
            // Only killer mobs money when mobs not spawned with spawner OR SpawnEgg
                if (!spawnerMob) {
                    //*** WORLDS START 
                    for (int i = 0; i < WorldParts.length; i++) {   
                        // Compares against the killer's world, not the victim's, and the match is
                        // case-sensitive.
                        if (Player1.getWorld().getName().equals(WorldParts[i])) {                               
                            counter++;
                        }
                    }
                    
                    if (counter == 0) {
                    //*** WORLDS END 
                        if(et.equals(EntityType.PIG) && PigUse){
                            if (!PigNegative) {
                                entity_kill(PigMessage, Player1.getName(), PigMinMoney, PigMaxMoney, null);
                            } else {
                                entity_kill_negative(PigMessageNegative, Player1.getName(), PigMinMoney, PigMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.SHEEP) && SheepUse){            
                            if (!SheepNegative) {
                                entity_kill(SheepMessage, Player1.getName(), SheepMinMoney, SheepMaxMoney, null);
                            } else {
                                entity_kill_negative(SheepMessageNegative, Player1.getName(), SheepMinMoney, SheepMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.CHICKEN) && ChickenUse){     
                            if (!ChickenNegative) {
                                entity_kill(ChickenMessage, Player1.getName(), ChickenMinMoney, ChickenMaxMoney, null);
                            } else {
                                entity_kill_negative(ChickenMessageNegative, Player1.getName(), ChickenMinMoney, ChickenMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.COW) && CowUse){
                            if (!CowNegative) {
                                entity_kill(CowMessage, Player1.getName(), CowMinMoney, CowMaxMoney, null);
                            } else {
                                entity_kill_negative(CowMessageNegative, Player1.getName(), CowMinMoney, CowMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.HORSE) && HorseUse){
                            if (!HorseNegative) {
                                entity_kill(HorseMessage, Player1.getName(), HorseMinMoney, HorseMaxMoney, null);
                            } else {
                                entity_kill_negative(HorseMessageNegative, Player1.getName(), HorseMinMoney, HorseMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.WOLF) && WolfUse){
                            if (!WolfNegative) {
                                entity_kill(WolfMessage, Player1.getName(), WolfMinMoney, WolfMaxMoney, null);
                            } else {
                                entity_kill_negative(WolfMessageNegative, Player1.getName(), WolfMinMoney, WolfMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.OCELOT) && OcelotUse){
                            if (!OcelotNegative) {
                                entity_kill(OcelotMessage, Player1.getName(), OcelotMinMoney, OcelotMaxMoney, null);
                            } else {
                                entity_kill_negative(OcelotMessageNegative, Player1.getName(), OcelotMinMoney, OcelotMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.BAT) && BatUse){
                            if (!BatNegative) {
                                entity_kill(BatMessage, Player1.getName(), BatMinMoney, BatMaxMoney, null);
                            } else {
                                entity_kill_negative(BatMessageNegative, Player1.getName(), BatMinMoney, BatMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.BLAZE) && BlazeUse){
                            if (!BlazeNegative) {
                                entity_kill(BlazeMessage, Player1.getName(), BlazeMinMoney, BlazeMaxMoney, null);
                            } else {
                                entity_kill_negative(BlazeMessageNegative, Player1.getName(), BlazeMinMoney, BlazeMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.CAVE_SPIDER) && CaveSpiderUse){
                            if (!CaveSpiderNegative) {
                                entity_kill(CaveSpiderMessage, Player1.getName(), CaveSpiderMinMoney, CaveSpiderMaxMoney, null);
                            } else {
                                entity_kill_negative(CaveSpiderMessageNegative, Player1.getName(), CaveSpiderMinMoney, CaveSpiderMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.CREEPER) && CreeperUse){
                            if (!CreeperNegative) {
                                entity_kill(CreeperMessage, Player1.getName(), CreeperMinMoney, CreeperMaxMoney, null);
                            } else {
                                entity_kill_negative(CreeperMessageNegative, Player1.getName(), CreeperMinMoney, CreeperMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.ENDER_DRAGON) && EnderdragonUse){
                            if (!EnderdragonNegative) {
                                entity_kill(EnderdragonMessage, Player1.getName(), EnderdragonMinMoney, EnderdragonMaxMoney, null);
                            } else {
                                entity_kill_negative(EnderdragonMessageNegative, Player1.getName(), EnderdragonMinMoney, EnderdragonMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.ENDERMAN) && EndermanUse){
                            if (!EndermanNegative) {
                                entity_kill(EndermanMessage, Player1.getName(), EndermanMinMoney, EndermanMaxMoney, null);
                            } else {
                                entity_kill_negative(EndermanMessageNegative, Player1.getName(), EndermanMinMoney, EndermanMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.GHAST) && GhastUse){
                            if (!GhastNegative) {
                                entity_kill(GhastMessage, Player1.getName(), GhastMinMoney, GhastMaxMoney, null);
                            } else {
                                entity_kill_negative(GhastMessageNegative, Player1.getName(), GhastMinMoney, GhastMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.GIANT) && GiantUse){
                            if (!GiantNegative) {
                                entity_kill(GiantMessage, Player1.getName(), GiantMinMoney, GiantMaxMoney, null);
                            } else {
                                entity_kill_negative(GiantMessageNegative, Player1.getName(), GiantMinMoney, GiantMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.MAGMA_CUBE) && MagmaCubeUse){
                            if (!MagmaCubeNegative) {
                                entity_kill(MagmaCubeMessage, Player1.getName(), MagmaCubeMinMoney, MagmaCubeMaxMoney, null);
                            } else {
                                entity_kill_negative(MagmaCubeMessageNegative, Player1.getName(), MagmaCubeMinMoney, MagmaCubeMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.MUSHROOM_COW) && MushroomCowUse){
                            if (!MushroomCowNegative) {
                                entity_kill(MushroomCowMessage, Player1.getName(), MushroomCowMinMoney, MushroomCowMaxMoney, null);
                            } else {
                                entity_kill_negative(MushroomCowMessageNegative, Player1.getName(), MushroomCowMinMoney, MushroomCowMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.PIG_ZOMBIE) && PigZombieUse){
                            if (!PigZombieNegative) {
                                entity_kill(PigZombieMessage, Player1.getName(), PigZombieMinMoney, PigZombieMaxMoney, null);
                            } else {
                                entity_kill_negative(PigZombieMessageNegative, Player1.getName(), PigZombieMinMoney, PigZombieMaxMoney, null);
                            }     
                        }
                        // Player kills are the only case that passes a victim name, which turns on
                        // the balance transfer in entity_kill. The name comparison keeps a player
                        // from being paid or charged for killing themself. The cast cannot fail
                        // here, because et equals PLAYER is tested earlier in the && chain.
                        if(et.equals(EntityType.PLAYER) && PlayerUse && (!Player1.getName().equals(((Player)ed.getEntity()).getName()))){
                            if (!PlayerNegative) {
                                entity_kill(PlayerMessage, Player1.getName(), PlayerMinMoney, PlayerMaxMoney, ((Player) ed.getEntity()).getName());
                            } else {
                                // In negative mode the victim's name only fills the message, and
                                // the victim's balance is left untouched.
                                entity_kill_negative(PlayerMessageNegative, Player1.getName(), PlayerMinMoney, PlayerMaxMoney, ((Player) ed.getEntity()).getName());
                            }
                        }
                        if(et.equals(EntityType.SILVERFISH) && SilverfishUse){
                            if (!SilverfishNegative) {
                                entity_kill(SilverfishMessage, Player1.getName(), SilverfishMinMoney, SilverfishMaxMoney, null);
                            } else {
                                entity_kill_negative(SilverfishMessageNegative, Player1.getName(), SilverfishMinMoney, SilverfishMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.SKELETON) && SkeletonUse){
                            if (!SkeletonNegative) {
                                entity_kill(SkeletonMessage, Player1.getName(), SkeletonMinMoney, SkeletonMaxMoney, null);
                            } else {
                                entity_kill_negative(SkeletonMessageNegative, Player1.getName(), SkeletonMinMoney, SkeletonMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.SLIME) && SlimeUse){
                            if (!SlimeNegative) {
                                entity_kill(SlimeMessage, Player1.getName(), SlimeMinMoney, SlimeMaxMoney, null);
                            } else {
                                entity_kill_negative(SlimeMessageNegative, Player1.getName(), SlimeMinMoney, SlimeMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.SPIDER) && SpiderUse){
                            if (!SpiderNegative) {
                                entity_kill(SpiderMessage, Player1.getName(), SpiderMinMoney, SpiderMaxMoney, null);
                            } else {
                                entity_kill_negative(SpiderMessageNegative, Player1.getName(), SpiderMinMoney, SpiderMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.SQUID) && SquidUse){
                            if (!SquidNegative) {
                                entity_kill(SquidMessage, Player1.getName(), SquidMinMoney, SquidMaxMoney, null);
                            } else {
                                entity_kill_negative(SquidMessageNegative, Player1.getName(), SquidMinMoney, SquidMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.VILLAGER) && VillagerUse){
                            if (!VillagerNegative) {
                                entity_kill(VillagerMessage, Player1.getName(), VillagerMinMoney, VillagerMaxMoney, null);
                            } else {
                                entity_kill_negative(VillagerMessageNegative, Player1.getName(), VillagerMinMoney, VillagerMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.WITCH) && WitchUse){
                            if (!WitchNegative) {
                                entity_kill(WitchMessage, Player1.getName(), WitchMinMoney, WitchMaxMoney, null);
                            } else {
                                entity_kill_negative(WitchMessageNegative, Player1.getName(), WitchMinMoney, WitchMaxMoney, null);
                            }
                        }
                        if(et.equals(EntityType.WITHER) && WitherUse){
                            if (!WitherNegative) {
                                entity_kill(WitherMessage, Player1.getName(), WitherMinMoney, WitherMaxMoney, null);
                            } else {
                                entity_kill_negative(WitherMessageNegative, Player1.getName(), WitherMinMoney, WitherMaxMoney, null);
                            }
                        }
                        // Types not listed here, and listed types whose Use flag is false, end the
                        // handler without any economy call.
                        if(et.equals(EntityType.ZOMBIE) && ZombieUse){
                            if (!ZombieNegative) {
                                entity_kill(ZombieMessage, Player1.getName(), ZombieMinMoney, ZombieMaxMoney, null);
                            } else {
                                entity_kill_negative(ZombieMessageNegative, Player1.getName(), ZombieMinMoney, ZombieMaxMoney, null);
                            }
                        }                            
                    //*** WORLDS START    
                    }
                    //*** WORLDS END    
                }
            }
        }  //Stop getting cash
    }
    //*** IF ENTITY DIE RUN METHODS END
    
    //*** LISTENERS END
    
    //*** MOBS END
    
}
