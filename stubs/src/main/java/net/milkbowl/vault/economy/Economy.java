package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Vault economy: balances by player name, in memory, starting at 0.
 */
public class Economy {

	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(String playerName) {
		Double balance = balances.get(playerName);
		return balance != null ? balance : 0;
	}

	public void depositPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) + amount);
	}

	/**
	 * Takes the amount only when the balance covers it.
	 */
	public void withdrawPlayer(String playerName, double amount) {
		if (getBalance(playerName) >= amount) {
			balances.put(playerName, getBalance(playerName) - amount);
		}
	}
}
