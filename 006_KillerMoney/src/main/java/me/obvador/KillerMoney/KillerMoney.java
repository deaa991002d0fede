/*
 * Pays a player through the Vault economy when they kill one of a fixed list of entity types, and
 * tells them in chat how much they earned. onEnable writes the default config, hooks the economy
 * provider into the static econ field, and only then calls onConfigLoad, which copies each type's
 * enabled flag, amount and message from config.yml into fields. The death handler reads those
 * fields and econ, so edits to the file take effect only when onConfigLoad runs again, from
 * /killermoney reload or at the next enable. If no economy is found the plugin disables itself
 * before any config values are loaded.
 */
package me.obvador.KillerMoney;

import java.io.IOException;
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

/**
 * Being a Listener lets onEnable pass this same object to registerEvents, so the server routes
 * entity deaths to OnEntityDie on the plugin instance that holds the loaded values.
 */
public class KillerMoney extends JavaPlugin implements Listener {
	
	//Object variables
	
	//Bools
	boolean PigUse,SheepUse,ChickenUse,CowUse,WolfUse,OcelotUse,BatUse,BlazeUse,CaveSpiderUse,CreeperUse,EnderdragonUse,
			EndermanUse,GhastUse,MagmaCubeUse,MushroomCowUse,PigZombieUse,PlayerUse,SilverfishUse,SkeletonUse,SlimeUse,
			SpiderUse,SquidUse,WitchUse,WitherUse,ZombieUse;
	
	//Mob Money
	double PigMoney,SheepMoney,ChickenMoney,CowMoney,WolfMoney,OcelotMoney,BatMoney,BlazeMoney,CaveSpiderMoney,CreeperMoney,EnderdragonMoney,
				EndermanMoney,GhastMoney,MagmaCubeMoney,MushroomCowMoney,PigZombieMoney,PlayerMoney,SilverfishMoney,SkeletonMoney,SlimeMoney,
					SpiderMoney,SquidMoney,WitchMoney,WitherMoney,ZombieMoney;
	
	//Messages
	String PigMessage,SheepMessage,ChickenMessage,CowMessage,WolfMessage,OcelotMessage,BatMessage,BlazeMessage,CaveSpiderMessage,
		CreeperMessage,EnderdragonMessage,EndermanMessage,GhastMessage,MagmaCubeMessage,MushroomCowMessage,PigZombieMessage,PlayerMessage,
			SilverfishMessage,SkeletonMessage,SlimeMessage,SpiderMessage,SquidMessage,WitchMessage,WitherMessage,ZombieMessage,MessagePrefix,MessageSuffix,MessageConfigReload,MessageNoPermission;
	
	//VaultAPI
    public static Economy econ = null;
  //VaultAPI setup
    private boolean setupEconomy() {  
        // setupEconomy returns true only when a plugin named Vault is present and the services
        // manager has a registration for Economy; either early exit leaves econ null.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {  
        return false;  
       }  
        // The provider comes from the services manager rather than from the Vault plugin object,
        // so whichever economy plugin registered itself under Vault's Economy interface is the one
        // that is paid through.
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);  
        if (rsp == null) {  
        return false;  
        }  
        econ = rsp.getProvider();  
        // econ is assigned before the test, so a false result here means getProvider gave null and
        // econ is null as well.
        return econ != null;  
       }
	

	
	//Logger
	Logger log = Logger.getLogger("Minecraft");
	

	
	//Message loader method
		public void onConfigLoad()
		{
			
			//Reload file
			this.reloadConfig();
			
			//Load prefixes and suffix
			// The prefix and suffix wrap every payout message. The reload and no-permission texts
			// are sent on their own, without the prefix or suffix.
			MessagePrefix = getConfig().getString("MessagePrefix");
			// onConfigLoad re-reads config.yml from disk before any of these reads, so every field
			// reflects the file as it is now; it is called from onEnable after the economy hook
			// and from the reload subcommand.
			MessageSuffix = getConfig().getString("MessageSuffix");
			// MessageConfigReload is sent after a successful reload and MessageNoPermission when
			// the sender lacks the reload permission.
			MessageConfigReload = getConfig().getString("MessageConfigReload");
			MessageNoPermission = getConfig().getString("MessageNoPermission");
			
			//Apply Colors
			// Turns '&' colour codes from the file into chat colours, e.g. "&a" becomes green. An
			// '&' not followed by a valid code character stays as typed.
			MessagePrefix = ChatColor.translateAlternateColorCodes('&', MessagePrefix);
			MessageSuffix = ChatColor.translateAlternateColorCodes('&', MessageSuffix);
			MessageConfigReload = ChatColor.translateAlternateColorCodes('&', MessageConfigReload);
			MessageNoPermission = ChatColor.translateAlternateColorCodes('&', MessageNoPermission);
			
			
			
			//Load boolean objects
			// A missing Enabled key reads as false unless the bundled default config supplies it,
			// and a disabled mob is neither paid nor messaged.
			PigUse = getConfig().getBoolean("Pig.Enabled");
			SheepUse = getConfig().getBoolean("Sheep.Enabled");
			ChickenUse = getConfig().getBoolean("Chicken.Enabled");
			CowUse = getConfig().getBoolean("Cow.Enabled");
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
			// Player.Enabled covers kills of other players, because the handler matches
			// EntityType.PLAYER the same way it matches mobs.
			PlayerUse = getConfig().getBoolean("Player.Enabled");
			SilverfishUse = getConfig().getBoolean("Silverfish.Enabled");
			SkeletonUse = getConfig().getBoolean("Skeleton.Enabled");
			SlimeUse = getConfig().getBoolean("Slime.Enabled");
			SpiderUse = getConfig().getBoolean("Spider.Enabled");
			SquidUse = getConfig().getBoolean("Squid.Enabled");
			WitchUse = getConfig().getBoolean("Witch.Enabled");
			WitherUse = getConfig().getBoolean("Wither.Enabled");
			ZombieUse = getConfig().getBoolean("Zombie.Enabled");
			
			
			
			//Load money objects
			// A missing Money key reads as 0.0 unless the default config supplies it.
			PigMoney = getConfig().getDouble("Pig.Money");
			// Each amount is passed to depositPlayer exactly as read, with no range or sign check
			// in this class.
			SheepMoney = getConfig().getDouble("Sheep.Money");
			ChickenMoney = getConfig().getDouble("Chicken.Money");
			CowMoney = getConfig().getDouble("Cow.Money");
			WolfMoney = getConfig().getDouble("Wolf.Money");
			OcelotMoney = getConfig().getDouble("Ocelot.Money");
			BatMoney = getConfig().getDouble("Bat.Money");
			BlazeMoney = getConfig().getDouble("Blaze.Money");
			CaveSpiderMoney = getConfig().getDouble("CaveSpider.Money");
			CreeperMoney = getConfig().getDouble("Creeper.Money");
			EnderdragonMoney = getConfig().getDouble("Enderdragon.Money");
			EndermanMoney = getConfig().getDouble("Enderman.Money");
			GhastMoney = getConfig().getDouble("Ghast.Money");
			MagmaCubeMoney = getConfig().getDouble("MagmaCube.Money");
			MushroomCowMoney = getConfig().getDouble("MushroomCow.Money");
			PigZombieMoney = getConfig().getDouble("PigZombie.Money");
			PlayerMoney = getConfig().getDouble("Player.Money");
			SilverfishMoney = getConfig().getDouble("Silverfish.Money");
			SkeletonMoney = getConfig().getDouble("Skeleton.Money");
			SlimeMoney = getConfig().getDouble("Slime.Money");
			SpiderMoney = getConfig().getDouble("Spider.Money");
			SquidMoney = getConfig().getDouble("Squid.Money");
			WitchMoney = getConfig().getDouble("Witch.Money");
			WitherMoney = getConfig().getDouble("Wither.Money");
			ZombieMoney = getConfig().getDouble("Zombie.Money");
			
			
			
			
			//Load Message objects
			PigMessage = getConfig().getString("Pig.Message");
			// Each per-type message is the text placed between the prefix and the amount in the
			// payout line.
			SheepMessage = getConfig().getString("Sheep.Message");
			ChickenMessage = getConfig().getString("Chicken.Message");
			CowMessage = getConfig().getString("Cow.Message");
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
			
			// Colour codes are translated in each per-type message as well, so "&c" in Pig.Message
			// turns red before it is joined to the prefix.
			PigMessage = ChatColor.translateAlternateColorCodes('&', PigMessage);
			SheepMessage = ChatColor.translateAlternateColorCodes('&', SheepMessage);
			ChickenMessage = ChatColor.translateAlternateColorCodes('&', ChickenMessage);
			CowMessage = ChatColor.translateAlternateColorCodes('&', CowMessage);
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
	
	
	
	
	
	
	//Plugin startup
	@Override
	public void onEnable()
	{
		//Save & Loading
		// Writes the bundled config.yml only if the data folder has none yet, so user edits are
		// kept.
		this.saveDefaultConfig();
		// Loads whatever config.yml now holds, either the file just written or the one the user
		// already had.
		this.reloadConfig();
		// The listener is registered before the economy check; on the failure path the plugin is
		// disabled straight after, before onConfigLoad runs.
		this.getServer().getPluginManager().registerEvents(this, this);
		log.info("[KillerMoney] - Started");
		
		
		//Hook to vault
		if (setupEconomy()){
			log.info("[KillerMoney] - Vault hooked");
		}
		else
		{
			// Without an economy the plugin disables itself, so no kill reaches a null econ.
			log.severe("[KillerMoney] - No Vault economy found, disabled");
			// The return skips onConfigLoad and the Metrics start, so a disabled plugin never
			// loads payout values.
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		//Loading the data
		onConfigLoad();
		
		
		//Metrics Load
		try {
			// Only an IOException from building or starting Metrics is caught; it is logged at
			// info level and enabling carries on, since payouts do not depend on it.
			Metrics metrics = new Metrics(this);
			metrics.start();
			log.info("[KillerMoney] - Metrics started!");
			} catch (IOException e) {
			log.info("[KillerMoney] - Metrics failed!");
			
			}
		
		super.onEnable();
	}
	
	
	@Override
	public void onDisable(){
		
		//Disable notice
		log.info("[KillerMoney] - Stopped");
		super.onDisable();
	}
	
	
	//Commands
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		//Plugin commands
		if(cmd.getName().equalsIgnoreCase("killermoney"))
		{

			// Returning false with no arguments lets Bukkit show the command's usage text to the
			// sender.
			if(args.length < 1)
				return false;
			//Command: /killermoney reload
			if(args[0].equalsIgnoreCase("reload"))
			{
				// Without the permission the sender gets only the no-permission text, not the
				// usage.
				if(sender.hasPermission("killermoney.cmd.reload"))
				{
					// Reload replaces every flag, amount and message in place, so the next kill
					// after this call is paid with the new values.
					onConfigLoad();
					sender.sendMessage(MessageConfigReload);
					return true;
				}
				else
				{
					sender.sendMessage(MessageNoPermission);
					return true;
				}
			}
			//Command: /killermoney about
			if(args[0].equalsIgnoreCase("about"))
			{
				// Sent to any sender with no permission check, and the branch returns true so no
				// usage text follows.
				sender.sendMessage("KillerMoney! - Get cash for kill!");
				sender.sendMessage("Plugin programmer: plugindev");
				sender.sendMessage("E-mail contact: plugindev@mail.example");
				return true;
			}
			
			
			
			
		}
		
		
		
		// Reached for other command names and unknown subcommands.
		return false;
		
		
		
	}
	
	//Pays the killer for each enabled entity type
	@EventHandler
	public void OnEntityDie (EntityDeathEvent ed)
	{
			//EntityDeathEvent executing
			Player Player1 = null;
			// getKiller gives the player responsible for the death, or null when no player caused
			// it, such as fall damage or a mob killing the entity.
			Player1 = ed.getEntity().getKiller();
			
			
			
			//Check entity type
			EntityType et = ed.getEntityType();
	
			// The null check guards every branch below, since each one calls methods on Player1
			// without checking again; deaths with no player killer pay nothing.
			if(ed.getEntity().getKiller() != null)
			{
				
			//Pig
				if(et.equals(EntityType.PIG))
				{
					// Worked case: prefix "&a[KM] " becomes green "[KM] ", Pig.Message "You got $"
					// and Pig.Money 2.5 give the chat line "[KM] You got $2.5" plus the suffix,
					// and 2.5 is deposited; the message is sent first, then the deposit.
					if(PigUse)
					{
					Player1.sendMessage(MessagePrefix + PigMessage + PigMoney + MessageSuffix);
					// The deposit is made by player name through the String overload of
					// depositPlayer.
					econ.depositPlayer(Player1.getName(),PigMoney);	
					}
				}
			//Sheep
				if(et.equals(EntityType.SHEEP))
				{
			
					if(SheepUse)
					{
					Player1.sendMessage(MessagePrefix + SheepMessage + SheepMoney + MessageSuffix);
					econ.depositPlayer(Player1.getName(),SheepMoney);	
					}
				}
		//Chicken
				if(et.equals(EntityType.CHICKEN))
				{
		
					if(ChickenUse)
					{
					Player1.sendMessage(MessagePrefix + ChickenMessage + ChickenMoney + MessageSuffix);
					econ.depositPlayer(Player1.getName(),ChickenMoney);	
					}
					
				}
	//Cow
				if(et.equals(EntityType.COW))
				{	
					
					if(CowUse)
					{
					Player1.sendMessage(MessagePrefix + CowMessage + CowMoney + MessageSuffix);
					econ.depositPlayer(Player1.getName(), CowMoney);	
					}
				}
			//Wolf
				if(et.equals(EntityType.WOLF))
				{
		
					// WOLF matches any wolf, tamed or not, since the entity is not inspected
					// beyond its type.
					if(WolfUse)
					{
					Player1.sendMessage(MessagePrefix + WolfMessage + WolfMoney + MessageSuffix);
					econ.depositPlayer(Player1.getName(),WolfMoney);	
					}
					
				}		
			//Ocelot
				if(et.equals(EntityType.OCELOT))
				{	
					
					if(OcelotUse)
					{
					Player1.sendMessage(MessagePrefix + OcelotMessage + OcelotMoney + MessageSuffix);
					econ.depositPlayer(Player1.getName(),OcelotMoney);	
					}
					
				}
			
			//Bat
			
				if(et.equals(EntityType.BAT))
				{	
					
					if(BatUse)
					{
						Player1.sendMessage(MessagePrefix + BatMessage + BatMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(),BatMoney);	
					}
					
				}
				
			//Blaze
				if(et.equals(EntityType.BLAZE))
				{
					if(BlazeUse)
					{
						Player1.sendMessage(MessagePrefix + BlazeMessage + BlazeMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), BlazeMoney);
					}
					
				}
				
			//CaveSpider
				if(et.equals(EntityType.CAVE_SPIDER))
				{
					// CAVE_SPIDER and SPIDER are distinct EntityType values, so a cave spider kill
					// pays only CaveSpider.Money and never Spider.Money.
					if(CaveSpiderUse)
					{
						Player1.sendMessage(MessagePrefix + CaveSpiderMessage + CaveSpiderMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), CaveSpiderMoney);
					}
				}
				
			//Creeper	
				if(et.equals(EntityType.CREEPER))
				{
					if(CreeperUse)
					{
						Player1.sendMessage(MessagePrefix + CreeperMessage + CreeperMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), CreeperMoney);
					}
				}
				
			//Enderdragon
				if(et.equals(EntityType.ENDER_DRAGON))
				{
					if(EnderdragonUse)
					{
						Player1.sendMessage(MessagePrefix + EnderdragonMessage + EnderdragonMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), EnderdragonMoney);
					}	
				}
				
			//Enderman
				if(et.equals(EntityType.ENDERMAN))
				{
					if(EndermanUse)
					{
						Player1.sendMessage(MessagePrefix + EndermanMessage + EndermanMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), EndermanMoney);
					}
							
				}
				
			//Ghast
				if(et.equals(EntityType.GHAST))
				{
					if(GhastUse)
					{
						Player1.sendMessage(MessagePrefix + GhastMessage + GhastMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), GhastMoney);
					}
				}
				
			//MagmaCube
				if(et.equals(EntityType.MAGMA_CUBE))
				{
					// Each magma cube that dies, including the smaller ones it splits into, fires
					// its own death event, so each pays MagmaCube.Money separately.
					if(MagmaCubeUse)
					{	
						Player1.sendMessage(MessagePrefix + MagmaCubeMessage + MagmaCubeMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), MagmaCubeMoney);
					}
				}
				
			//MushroomCow
				if(et.equals(EntityType.MUSHROOM_COW))
				{					
					// MUSHROOM_COW is its own type, so killing one pays MushroomCow.Money and not
					// Cow.Money even though it is a cow variant.
					if(MushroomCowUse)
					{
						Player1.sendMessage(MessagePrefix + MushroomCowMessage + MushroomCowMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), MushroomCowMoney);
					}
				}
					
			//PigZombie
				if(et.equals(EntityType.PIG_ZOMBIE))
				{
					// PIG_ZOMBIE matches neither the Pig nor the Zombie branch, so it is paid only
					// through the PigZombie settings.
					if(PigZombieUse)
					{
						Player1.sendMessage(MessagePrefix + PigZombieMessage + PigZombieMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), PigZombieMoney);
					}
				}
				
								
			//Player
				if(et.equals(EntityType.PLAYER))
				{
					// When a player kills another player only the killer is credited; nothing is
					// taken from the victim's balance here.
					if(PlayerUse)
					{
						Player1.sendMessage(MessagePrefix + PlayerMessage + PlayerMoney + MessageSuffix);
						// Player.Money is deposited for every player kill with no cooldown or
						// repeat check in this handler.
						econ.depositPlayer(Player1.getName(), PlayerMoney);
					}				
				}
					
			//Silverfish
				if(et.equals(EntityType.SILVERFISH))
				{
					if(SilverfishUse)
					{
						Player1.sendMessage(MessagePrefix + SilverfishMessage + SilverfishMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), SilverfishMoney);
					}			
				}
					
			//Skeleton	
				if(et.equals(EntityType.SKELETON))
				{
					if(SkeletonUse)

					{
						Player1.sendMessage(MessagePrefix + SkeletonMessage + SkeletonMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), SkeletonMoney);
					}
				}
					
			//Slime
				if(et.equals(EntityType.SLIME))
				{
					// Like magma cubes, every slime that dies after a split raises its own event,
					// so one large slime can pay several times.
					if(SlimeUse)

					{
						Player1.sendMessage(MessagePrefix + SlimeMessage + SlimeMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), SlimeMoney);
					}
				}
					
			//Spider	
				if(et.equals(EntityType.SPIDER))
				{
					if(SpiderUse)
					{
						Player1.sendMessage(MessagePrefix + SpiderMessage + SpiderMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), SpiderMoney);
					}
				}
					
			//Squid
				if(et.equals(EntityType.SQUID))
				{
					if(SquidUse)

					{
						Player1.sendMessage(MessagePrefix + SquidMessage + SquidMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), SquidMoney);
					}		
				}
				
			//Witch
					if(et.equals(EntityType.WITCH))
					{
						if(WitchUse)
						{
							Player1.sendMessage(MessagePrefix + WitchMessage + WitchMoney + MessageSuffix);
							econ.depositPlayer(Player1.getName(), WitchMoney);
						}
					}
					
			//Wither
					if(et.equals(EntityType.WITHER))
					{
						if(WitherUse)
						{
						// The Wither is paid only when getKiller named a player, which the outer
						// null check already enforces.
						Player1.sendMessage(MessagePrefix + WitherMessage + WitherMoney + MessageSuffix);
						econ.depositPlayer(Player1.getName(), WitherMoney);
						}
					}		
			//Zombie
					if(et.equals(EntityType.ZOMBIE))
					{
					if(ZombieUse)
					{
						Player1.sendMessage(MessagePrefix + ZombieMessage + ZombieMoney + MessageSuffix);
						// Zombie is the last branch; a type not listed in this handler, or a
						// listed one whose flag is false, produces no message and no deposit.
						econ.depositPlayer(Player1.getName(), ZombieMoney);
					}
					}
					
						
			} //endif
		} //event

} //class
