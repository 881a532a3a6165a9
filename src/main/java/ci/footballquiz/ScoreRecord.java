/*
 * Holds one leaderboard row, with name, score and country kept as strings. The no-argument
 * constructor starts all three fields as empty strings rather than null.
 */
package ci.footballquiz;

public class ScoreRecord 
{
	
	private String name;
	private String Score;
	private String Country;
	public ScoreRecord(String name1,String Score1,String Country1)
	{
		this.name=name1;
		this.Score=Score1;
		this.Country=Country1;
	}
	public ScoreRecord()
	{
		this.name="";
		this.Score="";
		this.Country="";
	}
	public void SetName(String value)
	{
		this.name=value;
	}
	public void SetScore(String value)
	{
		this.Score=value;
	}
	public void SetCountry(String value)
	{
		this.Country=value;
	}
	public String GetName()
	{
		return this.name;
	}
	public String GetScore()
	{
		return this.Score;
	}
	public String GetCountry()
	{
		return this.Country;
	}
	
}
