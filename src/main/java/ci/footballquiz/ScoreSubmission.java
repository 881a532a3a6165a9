/*
 * Sends a player's score to the SubScore.aspx endpoint on Defaultdata.scoreUrl as a GET query. The
 * name is URL-encoded as UTF-8, while the score and the product id are appended as plain numbers.
 * The outcome is only printed, so callers cannot learn whether the submission succeeded. The
 * request blocks the calling thread, which is why UserName calls it from its own thread.
 */
package ci.footballquiz;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ScoreSubmission  {
	Context context;


    
	/**
	  * Submit score
	  * @param sname
	  * @param spid
	  * @param sscore
	  */
	    public void submitScore(String sname, int spid, int sscore) 
	    {
	    try
		 	{
		    	HttpClient httpclient = new DefaultHttpClient();
				// URLEncoder.encode can throw UnsupportedEncodingException, a subclass of
				// IOException, so the catch below covers it.
				HttpGet httpget = new HttpGet(Defaultdata.scoreUrl+"/AdsFetch/SubScore.aspx?name="+URLEncoder.encode(sname, "UTF-8")+"&score="+sscore+"&Pid="+spid);
				HttpResponse response = httpclient.execute(httpget);
				
				System.out.println(httpget);
				// This printed line uses the raw, unencoded name.
				System.out.println(Defaultdata.scoreUrl+"/AdsFetch/SubScore.aspx?name="+sname+"&score"+sscore+"&Pid="+spid);
				if(response.getStatusLine().getStatusCode()==200)
				{
					System.out.println("Score submitted Successfully");
					System.out.println("Status="+response.getStatusLine().getStatusCode());
				}
				else
				{
					System.out.println("Status="+response.getStatusLine().getStatusCode());
					System.out.println("error in score submission");
				}
		 	}
		 	catch(IOException ex)
		 	{
		 		System.out.println("Error in submitScore :"+ex.getMessage());
		 		ex.printStackTrace();
		 	}
	    
	    	
	    	
	    }
	
	
	
}
