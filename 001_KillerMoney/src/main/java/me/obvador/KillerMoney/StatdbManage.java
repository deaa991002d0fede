/*
 * Keeps per-player kill counts in a SQLite file named stats.db in the server's world folder, one
 * row per player and one integer column per creature type. sqliteConnection must run first: it
 * opens the shared connection and creates the table if it is absent. db_kezeles then adds one to a
 * column, inserting a zeroed row the first time a player is seen.
 */
package me.obvador.KillerMoney;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class StatdbManage 
{	
	KillerMoney MainClass;
	/**
	 * Takes the running plugin, as ConfigLoader does.
	 */
	public StatdbManage(KillerMoney MainClass)
	{
		this.MainClass=MainClass;
	}
	/**
	 * Static, so every instance shares this one connection; it stays null until sqliteConnection
	 * succeeds.
	 */
	private static Connection conn=null;

	  public void sqliteConnection()
	  {		
		  try 
		  {
			  // Loads the SQLite JDBC driver by name so DriverManager can match the jdbc:sqlite:
			  // URL; a missing driver ends up in the catch below.
			  Class.forName("org.sqlite.JDBC");
			  conn = DriverManager.getConnection("jdbc:sqlite:" + MainClass.getServer().getWorldContainer().getAbsolutePath() + "/stats.db");
			  Statement sql = conn.createStatement();
			  	sql.execute("CREATE TABLE IF NOT EXISTS `statdb` ("
				  	+ 	"`Playername` VARCHAR(50) PRIMARY KEY,"
				  	+ 	"`Pig` INT NOT NULL,"
				  	+ 	"`Sheep` INT NOT NULL,"
				  	+ 	"`Chicken` INT NOT NULL,"
				  	+ 	"`Cow` INT NOT NULL,"
				  	+ 	"`Horse` INT NOT NULL,"
				  	+ 	"`Wolf` INT NOT NULL,"
				  	+ 	"`Ocelot` INT NOT NULL,"
				  	+ 	"`Bat` INT NOT NULL,"
				  	+ 	"`Blaze` INT NOT NULL,"
				  	+ 	"`CaveSpider` INT NOT NULL,"
				  	+ 	"`Creeper` INT NOT NULL,"
				  	+ 	"`Enderdragon` INT NOT NULL,"
				  	+ 	"`Enderman` INT NOT NULL,"
				  	+ 	"`Ghast` INT NOT NULL,"
				  	+ 	"`MagmaCube` INT NOT NULL,"
				  	+ 	"`MushroomCow` INT NOT NULL,"
				  	+ 	"`PigZombie` INT NOT NULL,"
				  	+ 	"`Player` INT NOT NULL,"
				  	+ 	"`Silverfish` INT NOT NULL,"
				  	+ 	"`Skeleton` INT NOT NULL,"
				  	+ 	"`Slime` INT NOT NULL,"
				  	+ 	"`Spider` INT NOT NULL,"
				  	+ 	"`Squid` INT NOT NULL,"
				  	+ 	"`Witch` INT NOT NULL,"
				  	+ 	"`Wither` INT NOT NULL,"
				  	+ 	"`Zombie` INT NOT NULL);");	
			  	sql.close();
			  	sql = conn.createStatement();
			  	sql.close();

		  	} 
		  catch (Exception e) 
		  {
			  // On failure conn stays null, and db_kezeles then counts nothing.
			  MainClass.log.info("[KillerMoney] - Stat starting failed!");
			  e.printStackTrace();
			  e.getMessage();
	      }

	  }
	  /**
	   * Tries the UPDATE first; zero changed rows means the player has no row yet, so it inserts
	   * one with every count at zero and repeats the UPDATE, leaving that count at 1. EntityType
	   * is spliced in as a column name and must be one of the table's columns, while the player
	   * name is a bound parameter. An SQLException is printed to the console and the kill goes
	   * uncounted.
	   */
	  public void db_kezeles(String EntityType,String PlayerName)
	  {
		  int rows = 0;
		  if(conn == null) {return;}
		  String query_frissit="UPDATE statdb SET "+EntityType+"="+EntityType+" +1 WHERE Playername = ?;";
		  String query_letrehoz="INSERT INTO statdb VALUES (?,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);";
		  
		  try
			{
			  	PreparedStatement sql = conn.prepareStatement(query_frissit);
			  		sql.setString(1, PlayerName);
			  		rows = sql.executeUpdate();
			  		sql.close();
			  
			  		//No row for this player yet: create it, then count the kill
			  		if(rows<=0)
			  		{
			  			PreparedStatement sql2 = conn.prepareStatement(query_letrehoz);
			  				sql2.setString(1, PlayerName);
			  				sql2.execute();
			  				sql2.close();
			  					PreparedStatement sql3= conn.prepareStatement(query_frissit);
			  						sql3.setString(1, PlayerName);
			  						sql3.execute();
			  						sql3.close();
			  		}	
			}
		  catch (SQLException e) 
			{
		      e.printStackTrace();
		      e.getMessage();
			}
	  }
}
