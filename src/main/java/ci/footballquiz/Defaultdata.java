/*
 * Shared mutable defaults: game id, score row count, store link and score server base URL.
 */
package ci.footballquiz;

public class Defaultdata
{
	public static String pid_game = "113";
	public static String score_row = "10";
	public static String defaultUrl = "https://play.google.com/store/search?q=football%20quiz&c=apps";
	public static String scoreUrl = "http://203.0.113.10";
}
