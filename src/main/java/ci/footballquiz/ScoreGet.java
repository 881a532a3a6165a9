/*
 * Fetches one leaderboard page over HTTP and parses it into XMLParser's static records. getScore
 * builds the request URL from a period flag, the product id, a record count and today's date,
 * sends AppUserAgent as the User-Agent header, and passes the response body to ReadXML. A non-200
 * status or any exception passes an empty string instead, which makes the parser store a single
 * "NA" record.
 */
package ci.footballquiz;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ScoreGet
{
	XMLParser xmlparserObj;
	public static final String DATE_FORMAT_NOW ="yyyy-MM-dd";
	public static String AppUserAgent;
	// Get current date
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	/**
	 * DATE is fixed once, when the object is created, not for each request.
	 */
	String DATE = sdf.format(cal.getTime());
	public ScoreGet()
	{
		xmlparserObj =new XMLParser();
		
	}
	/**
	 * flag must be "day", "week", "month" or "year"; any other value leaves url null.
	 */
	public void getScore(String flag,String pid,String totrec)
	{
		String url=null;
		String output_xml="";
		if (flag.equals("day")) 
        {
			url=Defaultdata.scoreUrl+"/AdsFetch/getscore.aspx?Pid="+pid+"&Date="+DATE+"&sort=day&totalRec="+totrec;
        }
		if (flag.equals("week")) 
        {
			System.out.println("week called");
			url=Defaultdata.scoreUrl+"/AdsFetch/getscore.aspx?Pid="+pid+"&Date="+DATE+"&sort=week&totalRec="+totrec;
        }
		if (flag.equals("month")) 
        {
			url=Defaultdata.scoreUrl+"/AdsFetch/getscore.aspx?Pid="+pid+"&Date="+DATE+"&sort=month&totalRec="+totrec;
        }
		if (flag.equals("year")) 
        {
			url=Defaultdata.scoreUrl+"/AdsFetch/getscore.aspx?Pid="+pid+"&Date="+DATE+"&sort=year&totalRec="+totrec;
        }
		
		
		try 
		{
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(url); 
			httpget.setHeader("User-Agent", AppUserAgent);
			
			HttpResponse response = httpclient.execute(httpget);
			if(response.getStatusLine().getStatusCode()==200)
			{
				output_xml = EntityUtils.toString(response.getEntity());
				xmlparserObj.ReadXML(output_xml);
			}
			else
			{
				// The empty output_xml tells the parser there is no data.
				xmlparserObj.ReadXML(output_xml);
			}
		} 
		catch (Exception e) 
		{
			xmlparserObj.ReadXML(output_xml);
			e.printStackTrace();
		}
	}
}
