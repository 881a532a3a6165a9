/*
 * Shows the score held in the static score_ and asks the player for a name. submit_name starts a
 * thread that runs submitProcess, then closes the activity without waiting. submitProcess
 * normalises the name and sends it through ScoreSubmission.
 */
package ci.footballquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class UserName extends Activity
{
	EditText name;
	EditText country;
	TextView txtView;
	public static int  score_=0;
	public static boolean closeFruit=false;
	Button submit;
	ScoreSubmission scoresubObj;
	public static String userName;
	int pid;

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_enter_name);
		name=(EditText)findViewById(R.id.enterName);
		txtView=(TextView)findViewById(R.id.score);
		closeFruit=false;
		scoresubObj=new ScoreSubmission();
		// score_ must be set before this activity starts, because it is displayed only once, here.
		txtView.setText(Integer.toString(score_));
		 
    }

		public void submit_name(View v) 
	    {
			threadSubmit();
			finish();
	    }
		public void threadSubmit()
	    {
	    	try
	    	{
	    		new Thread(new Runnable()
	    		{
	    			public void run()
	    			{
	    				synchronized(this)
	    				{
	    					submitProcess();
	    				}
	    			}
	    		}).start();
	    	}
	    	catch (Exception ex)
	    	{
	    		System.out.println("Tinvokeapp: Exception Found = "+ex);
	    	}
	    }
	public  void submitProcess()
    {
	        // Defaultdata.pid_game must hold an integer string, or parseInt throws inside the
	        // thread.
	        pid=Integer.parseInt(Defaultdata.pid_game);
	        userName=name.getText().toString().trim();
			// An empty name becomes "NA", a longer name is cut to 10 characters, and spaces become
			// underscores; for example, "Lionel Messi Jr" becomes "Lionel Mes" and then
			// "Lionel_Mes".
			if(userName.length()==0)
	    	{
				userName="NA";	
	    	}

			if(userName.length()>10)
	    	{
	    		userName=userName.substring(0, 10);
	    	}
			userName=userName.replace(" ","_");
			scoresubObj.submitScore(userName, pid, score_);
			
    }

}
