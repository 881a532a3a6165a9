/*
 * Runs a timed multiple-choice football quiz on a SurfaceView, keeping game state in static fields
 * that Menu_Page, the touch code and the timer all change. The constructor loads and scales the
 * bitmaps and splits the "quiz" asset on backticks into question records. A shuffled pool of 160
 * record indices is then used twenty at a time, one stage per twenty. On each frame onDraw picks
 * the menu, the current question, the stage-cleared screen or the game-over screen from
 * FootballQiuz.menu, life and tempcount, and taps set answer flags that onDraw clears later. High
 * scores are fetched and submitted on background threads.
 */
package ci.footballquiz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Held statically so the static dialog and score methods can build dialogs and start
	 * activities without a view instance.
	 */
	public static Context ctx;
	public static float screenW;
	public static float screenH;
	static Bitmap bg;
	static Bitmap mainbg;
	static Bitmap bottomadd;
	static Bitmap topadd;
	static Bitmap scoreb;
	static Bitmap play ;
	static Bitmap more ;
	static Bitmap about;
	static Bitmap cup;
	static Paint p = new Paint();
	/**
	 * State of answer buttons A to D: 0 unanswered, 1 chosen and correct, 2 chosen and wrong; any
	 * nonzero entry marks the current question as answered and blocks further option taps.
	 */
	static int[] cf = new int[4];
	/**
	 * Lives left; each wrong answer or timeout removes one, and at 0 onDraw switches to the
	 * game-over screen.
	 */
	static int life = 5;
	/**
	 * Twenty indices into lines for the current stage, filled by get_question; tempcount selects
	 * among them.
	 */
	static int [] tempquestion = new int [20];
	/**
	 * Frames counted since an option was chosen; at 20 onDraw moves on to the next question.
	 */
	static int nextcounter ;
	/**
	 * When true, the next calculateTime call restarts the question clock from the current time.
	 */
	static boolean ini=true;
	static boolean gameover = false;
	private GameThread thread;
	boolean gamepaused =false;
	static Paint scorep = new Paint();
	static int BestScore;
	static int score =0 ;
	/**
	 * Remaining shuffled record indices; get_question removes them from the front.
	 */
	static ArrayList<Integer> random = new ArrayList<Integer>();
	/**
	 * Position within the stage, 0 to 20; reaching 20 shows the stage-cleared screen.
	 */
	static int tempcount = 0;
	Paint timepaint = new Paint();
	Paint mp = new Paint();
	int timecount =0;
	Paint sp = new Paint();
	Bitmap unselect,right,wrong ;
	Bitmap fimage;
	/**
	 * Question clock: t1 is the start and t2 the latest reading in milliseconds, and total is the
	 * elapsed whole seconds.
	 */
	public static long t1 = 0,t2 =0 ,total =0;
	String text,lines[];
	String[] q;
	Typeface font;
	static ScoreGet scoregetObj = new ScoreGet();
	
	/* Day, week and month high score contents */
	
	public static ArrayList<String> list1 = new ArrayList<String>();
	public static ArrayList<String> list2 = new ArrayList<String>();
	public static ArrayList<String> list3 = new ArrayList<String>();
	public static Thread t;
	
	public GameCanvas(Context context, AttributeSet attri) {
		super(context, attri);
		getHolder().addCallback(this);		
		setFocusable(true);
		ctx = context;
		DisplayMetrics dm= context.getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		  //setup bitmaps
        bg = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.bg);
        // Backgrounds are stretched to the display's full pixel size; the other images are sized
        // as fractions of it, so the layout scales with the screen.
        bg = Bitmap.createScaledBitmap(bg, (int)screenW, (int)screenH, true);
        mainbg = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.mainbg);
        mainbg = Bitmap.createScaledBitmap(mainbg, (int)screenW, (int)screenH, true);
        play = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.play);
        play = Bitmap.createScaledBitmap(play, (int)(screenW*0.6), (int)(screenH*0.1), true);
        more = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.more);
        more = Bitmap.createScaledBitmap(more, (int)(screenW*0.6), (int)(screenH*0.1), true);
        about = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.about);
        about = Bitmap.createScaledBitmap(about, (int)(screenW*0.6), (int)(screenH*0.1), true);
        unselect = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.unselect);
        right = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.right);
        wrong= BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.wrong);
        fimage= BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.football);
        fimage = Bitmap.createScaledBitmap(fimage, (int)(screenW*0.07), (int)(screenW*0.07), true);
        topadd= BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.topadd);
        topadd = Bitmap.createScaledBitmap(topadd, (int)(screenW), (int)(screenH*0.1), true);
        bottomadd= BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.botadd);
        bottomadd = Bitmap.createScaledBitmap(bottomadd, (int)(screenW), (int)(screenH*0.1), true);
        scoreb= BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.test);
        cup = BitmapFactory.decodeResource(getResources(), ci.footballquiz.R.drawable.cup);
        cup = Bitmap.createScaledBitmap(cup, (int)(screenW*0.3), (int)(screenH*0.15), true);
       
         timepaint.setColor(Color.WHITE);
		 timepaint.setTypeface(Typeface.DEFAULT_BOLD);
		 timepaint.setTextSize(screenH/25);
		 timepaint.setAntiAlias(true);
	     timepaint.setSubpixelText(true);
	     scorep.setColor(Color.WHITE);
		 scorep.setTypeface(Typeface.DEFAULT_BOLD);
		 scorep.setTextSize(screenH/25);
		 scorep.setAntiAlias(true);
	     scorep.setSubpixelText(true);
    try {
        InputStream is = ctx.getAssets().open("quiz");

        // available() is taken as the whole asset size, and a single read call fills the buffer.
        int size = is.available();

        // Read the entire asset into a local byte buffer.
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        // Convert the buffer into a string.
         text = new String(buffer);
    } catch (IOException e) {
        throw new RuntimeException(e);
    }
    // Each backtick-separated record is one question; Draw_question splits it on "#", where fields
    // 0 to 3 are question lines, 5 to 8 are options A to D, and 9 is the text of the correct
    // option.
    lines = text.split("`");
    // The pool must be filled before get_question takes the first stage from it.
    Randomquestion();
    get_question();
    p.setColor(Color.WHITE);
	 p.setTypeface(Typeface.DEFAULT_BOLD);
	 p.setSubpixelText(true);
    p.setAntiAlias(true);
    p.setFilterBitmap(true);
    p.setAntiAlias(true);
    p.setDither(true);
    sp.setColor(Color.BLACK);
    sp.setAlpha(175);
   font = Typeface.createFromAsset(ctx.getAssets(), "Cafe Nero M54.ttf");
   mp.setColor(Color.WHITE);
	 mp.setTypeface(Typeface.DEFAULT_BOLD);
	 mp.setSubpixelText(true);
    mp.setTypeface(font);
    mp.setTextSize(screenH/20);
	}
	
	 /**
	  * Returns the integers 0 to size-1 in random order; for size 3 one possible result is [2, 0,
	  * 1].
	  */
	 public static ArrayList<Integer> randomnogenerator(int size)
     { 
       int i=0;
       ArrayList<Integer> arRand= new ArrayList<Integer>();
       for(i=0;i<size;i++){
    	   arRand.add(i);}
       Collections.shuffle(arRand);     
       return arRand; 
     }
	 /**
	  * Refills the pool with all indices 0 to 159, so lines needs at least 160 records.
	  */
	 public static void Randomquestion(){
		 random=GameCanvas.randomnogenerator(160);
	 }

	 /**
	  * Moves the next twenty indices from the front of the pool into a new tempquestion. If fewer
	  * than twenty remain, the pool is reshuffled first, so after eight stages use up all 160 the
	  * ninth starts a fresh shuffle, and any leftover indices are dropped.
	  */
	 public static void get_question(){
		 if(random.size()<20)
			 Randomquestion();
		 tempquestion = new int[20];
		   for(int i=0;i<20;i++)
		   {
			   tempquestion[i]=random.get(0);
			   random.remove(0);
		   }
	 }
	
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// A new thread is created for every surface, because the previous one is stopped and
		// joined when the surface is destroyed.
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		boolean retry = true;
        thread.setRunning(false);
        // join is retried after an interrupt, so this method returns only once the drawing thread
        // has ended and no longer uses the surface.
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
	}
	
	@Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas); 
        try
        {
        if(FootballQiuz.menu)
        {
        	Menu_Page.Menu_Canvas(canvas);
        }
        else
        {
            canvas.drawBitmap(bg, 0,0,null);
            if(life!=0)
            {
            	// With lives left, tempcount below 20 shows the question and 20 shows the
            	// stage-cleared screen; with life at 0 the game-over screen is shown instead.
            	if(tempcount != 20){
	       			Draw_question(canvas);
	       			// Lives are drawn as icons from 0.6 of the width, each step being the 0.07W
	       			// icon plus a 0.01W gap; with 5 lives the last icon starts at 0.92W and ends
	       			// at 0.99W.
	       			for(int i=0;i<life;i++)
	       			{
	       				canvas.drawBitmap(fimage, (float)((screenW*0.6)+fimage.getWidth()*i + i*screenW*0.01)
	       				, (float)(screenH*0.1), null);
	       			}
	       			// After an option is chosen its right or wrong bitmap stays for 20 frames;
	       			// then the question advances and the flags and clock are reset.
	       			if((cf[0] != 0)||(cf[1] != 0) || (cf[2] != 0)||(cf[3] != 0)){
	       				nextcounter++;
	    			   
	    				if(nextcounter>=20){
	    				   tempcount++;
	    				   nextcounter = 0;
	    				   ini = true;
	    				   cf[0]= 0;
	    				   cf[1]= 0;
	    				   cf[2]= 0;
	    				   cf[3]= 0;
	    			   }
	    			}
	    			// timer still runs after an answer, but its timeout only fires while all flags
	    			// are 0.
	    			timer(canvas);
            	}else{
            	Stage_Canvas(canvas);
            	}
            }else{
            Game_GameOver(canvas);
           
            }
        }
        // Add_Draw draws last, on top of whichever screen was drawn.
        Add_Draw.Add_Canvas(canvas);
        }catch (final Exception ex) {
        	
        }
        
    }
	
	@Override
	public synchronized boolean onTouchEvent(MotionEvent e) {
	    // Only ACTION_DOWN is handled; the touch goes to the menu or to answer_click, and during
	    // play Add_Draw also gets the y position.
	    switch (e.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	    	if(FootballQiuz.menu){
	    	Menu_Page.onTouchEvent(e);
	    	}else{
	    	float newx=(int) e.getX();
	        float newy=(int) e.getY();
	        answer_click(newx, newy);
	        Add_Draw.add_click(newy);
	    	
	    }
        break;
	    }
	    return true;
	    }
	public void Draw_question(Canvas canvas){
		p.setTextSize((float)(screenH*0.065));
		float yoffset = (float)(screenH*0.2);
		// The later, width-based text size is the one in effect for both question lines and
		// options.
		p.setTextSize((float)(screenW*0.045));
		q = lines[tempquestion[tempcount]].split("#");
		
    	for(int j=0;j<4;j++)
    	{
    		// Each line first advances the offset by one text height (descent minus ascent) and is
    		// then drawn centred at 0.85 of it; with H=1000 and a 40px line, the first line lands
    		// at (200+40)*0.85 = 204.
    		yoffset += -p.ascent() + p.descent();
    		q[j].replaceAll("'", "'");
    		canvas.drawText(q[j],(screenW/2)-(p.measureText(q[j])/2), (float)(yoffset*0.85), p);
    	}    	
    	// The four option buttons are 0.08H bands starting at 0.35, 0.45, 0.55 and 0.65 of the
    	// height, lined up with the tap bands in answer_click; each button's bitmap follows its cf
    	// entry.
    	draw_Button(canvas,(float)(screenW*0.05),(float)(screenH*0.35),
    		(float)(screenW*0.95),(float)(screenH*0.43),cf[0]);
    	draw_Button(canvas,(float)(screenW*0.05),(float)(screenH*0.45),
    		(float)(screenW*0.95),(float)(screenH*0.53),cf[1]);
    	draw_Button(canvas,(float)(screenW*0.05),(float)(screenH*0.55),
    		(float)(screenW*0.95),(float)(screenH*0.63),cf[2]);
    	draw_Button(canvas,(float)(screenW*0.05),(float)(screenH*0.65),
    		(float)(screenW*0.95),(float)(screenH*0.73),cf[3]);
    	canvas.drawText("A", (float)(screenW*0.07), (float)(screenH*0.39), p);
    	canvas.drawText("B", (float)(screenW*0.07), (float)(screenH*0.49), p);
    	canvas.drawText("C", (float)(screenW*0.07), (float)(screenH*0.59), p);
    	canvas.drawText("D", (float)(screenW*0.07), (float)(screenH*0.69), p);
    	
    	// Option texts are centred horizontally on the same baselines as the letters A to D.
    	canvas.drawText(q[5], (float)((screenW*0.5)-(p.measureText(q[5])/2)), (float)(screenH*0.39), p);
    	canvas.drawText(q[6], (float)((screenW*0.5)-(p.measureText(q[6])/2)), (float)(screenH*0.49), p);
    	canvas.drawText(q[7], (float)((screenW*0.5)-(p.measureText(q[7])/2)), (float)(screenH*0.59), p);
    	canvas.drawText(q[8], (float)((screenW*0.5)-(p.measureText(q[8])/2)), (float)(screenH*0.69), p);
       	
	}
	/**
	 * Handles a tap in play: on the game-over screen it submits or restarts, during a question it
	 * scores the tapped option, and on the stage-cleared screen it loads the next stage.
	 */
	public  void answer_click(float x,float y){
		if(life == 0)
		{
			// The Submit region of 0.3–0.7W by 0.75–0.85H is the button Game_GameOver draws only
			// for a nonzero best score; any other tap between 0.1H and 0.9H restarts with 5 lives,
			// score 0 and a fresh shuffle.
			if((x> screenW*0.3)&&(x<= screenW*0.7)&&(y >= screenH*0.75)&&(y <= screenH*0.85)&&(score>= BestScore)&&(score != 0)){
				submitdailoge();
			}
			else if((y >screenH*0.1)&&(y < screenH*0.9)){
				tempcount = 0 ;
				tempquestion = null;
				Randomquestion();
				get_question();
				ini = true;
				life =5;
				nextcounter = 0;
		    	score= 0;
		    	cf[0] = 0;
	    	   	cf[1] = 0;
	    	   	cf[2] = 0;
	    	   	cf[3] = 0;
		    	score= 0;
			}}
		else{	if(tempcount != 20){
		// Options can be chosen only while no flag is set, so one answer is accepted per question;
		// the option is matched by y alone.
		if((cf[0] == 0)&&(cf[1] == 0)&&(cf[2] == 0)&&(cf[3] == 0))
		if((y >=screenH*0.35)&&(y <=screenH*0.43))
    		{System.out.println("a");
				// The chosen option is compared with field 9 by text: a match adds 10 points,
				// otherwise a life is lost.
				if(q[5].equals(q[9]))
			    {
						System.out.println("correct");
				  	   cf[0] = 1;
				  	   score = score +10;
			   }
			   else{
					cf[0] = 2;
					
					life--;
				}
    		}else if((y >=screenH*0.45)&&(y <=screenH*0.53))
    		{System.out.println("b");
				if(q[6].equals(q[9]))
			    {
						System.out.println("correct");
				  	   cf[1] = 1;
				  	   score = score + 10;
			   }
			   else{
					cf[1] = 2;
					
					life--;
				}
    		}else if((y >=screenH*0.55)&&(y <=screenH*0.63))
    		{System.out.println("c");
				if(q[7].equals(q[9]))
			    {
						System.out.println("correct");
				  	   cf[2] = 1;
				  	   score = score +10;
			   }
			   else{
					cf[2] = 2;
					
					life--;
				}
    		}
    		else if((y >=screenH*0.65)&&(y <=screenH*0.75))
    		{	System.out.println("d");
				if(q[8].equals(q[9]))
			    {
						System.out.println("correct");
				  	 cf[3] = 1;
				  	 score = score +10;
			   }
			   else{
					 cf[3] = 2;
					
					life--;
				}
    		}
		}
		else{
			// The next stage keeps score and lives; only the stage position, flags and clock are
			// reset, and get_question takes the following twenty indices from the pool.
			if((y >screenH*0.1)&&(y < screenH*0.9)){
				tempcount = 0 ;
				tempquestion = null;
				nextcounter = 0;
		    	cf[0] = 0;
	    	   	cf[1] = 0;
	    	   	cf[2] = 0;
	    	   	cf[3] = 0;
		    	 get_question();
		    	   ini = true;
			}
			
		}
		}
	}
	/**
	 * Stretches the whole chosen bitmap into the given rectangle; a cf other than 0, 1 or 2 draws
	 * nothing.
	 */
	public void draw_Button(Canvas canvas,float x1,float y1,float x2,float y2, int cf){
    	Rect src = new Rect(0, 0, unselect.getWidth(), unselect.getHeight());		
    	Rect dst = new Rect((int)x1, (int) y1, (int)x2, (int)y2);
    	if(cf == 0){
    		canvas.drawBitmap(unselect,src, dst, null);
    	}
    	else if(cf == 1){
    		
    		canvas.drawBitmap(right,src, dst, null); 	
    	}
    	else if(cf == 2){
    		canvas.drawBitmap(wrong,src, dst, null); 	
    	}
    	
    }
	 /**
	  * Returns whole seconds since the clock last restarted; while gamepaused, t1 is moved so that
	  * t2 minus t1 stays at the last total. Example: total 7 with t2 frozen at 50000 gives t1 =
	  * 43000, so total stays 7.
	  */
	 public int calculateTime() {
		 if(ini)
		 {
		 t1 =  System.currentTimeMillis();
		 ini = false;
		 }
		 if(!gamepaused)
			 t2 = System.currentTimeMillis();
		 if(gamepaused)
		 {
			 t1 = t2- (total*1000);
		 }
		
	     // Integer division truncates, so 15999 ms counts as 15 seconds.
	     total= ((t2-t1)/1000);    
	     return (int)total;
	 }
    
   
	 public void timer(Canvas canvas){
		
		 long second= calculateTime();
		 // Single digits are zero-padded, so 7 is shown as "07".
		 if(second<10){ 
			 canvas.drawText("0"+second,(screenW/2)-(timepaint.measureText("0"+second)/2), (float)(screenH*0.145), timepaint);
		 }
         else{
        	// From 10 seconds on, the number blinks: timecount steps 1 to 3 draw white and 4 to 7
        	// draw red, then it resets to 0, giving a seven-frame cycle.
        	timecount++; 
        	if(timecount<4)
        		canvas.drawText(second+"",(screenW/2)-(timepaint.measureText(second+"")/2), (float)(screenH*0.145), timepaint);
        	else{
        		timepaint.setColor(Color.RED);
        		canvas.drawText(second+"",(screenW/2)-(timepaint.measureText(second+"")/2), (float)(screenH*0.145), timepaint);
        		timepaint.setColor(Color.WHITE);
        		if(timecount>6)
        		timecount =0;
        	}
         }
		// Once the clock passes 15 (16 whole seconds) with no option chosen, the question is
		// skipped and a life is lost.
		if((second >15)&&(cf[0] == 0)&&(cf[1] == 0)&&(cf[2] == 0)&&(cf[3] == 0))
		{tempcount++;
		 nextcounter = 0;
		 ini = true;
		 cf[0]= 0;
		 cf[1]= 0;
		 cf[2]= 0;
		 cf[3]= 0;
		 life--;
		}
		 
	 }
	 /**
	  * The translucent black band covers 0.1H to 0.9H, the same area where a tap starts the next
	  * stage.
	  */
	 public void Stage_Canvas(Canvas canvas){
		 
		 canvas.drawRect(0, (float)(screenH*0.1), screenW, (float)(screenH*0.9), sp);
		 canvas.drawText("Stage Cleared", (float)((screenW*0.5)-(mp.measureText("Stage Cleared")/2)), (float)(screenH*0.35), mp);
		 canvas.drawText("Tap to play next", (float)((screenW*0.5)-(mp.measureText("Tap to play next")/2)), (float)(screenH*0.55), mp);
		 canvas.drawText("your score:"+ score, (float)((screenW*0.5)-(mp.measureText("your score:"+ score)/2)), (float)(screenH*0.25), mp);
	 }
	 public void Game_GameOver(Canvas canvas){
		mp.setTextSize(screenH/30);
		canvas.drawRect(0, (float)(screenH*0.1), screenW, (float)(screenH*0.9), sp);
		// A nonzero score that equals or beats BestScore becomes the new best on every frame and
		// brings up a Submit button; otherwise the current and best scores are shown.
		if((score>= BestScore) && (score != 0)){
			BestScore = score;
			 canvas.drawText("New Best Score:"+ score, (float)((screenW*0.5)-(mp.measureText("New Best Score:"+ score)/2)), (float)(screenH*0.25), mp);
			 draw_Button(canvas, (float)(screenW*0.3), (float)(screenH*0.75), (float)(screenW*0.7), (float)(screenH*0.85), 0);
			 canvas.drawText("Submit", (float)((screenW*0.5)-(mp.measureText("Submit")/2)), (float)(screenH*0.82), mp);
		}else{	
		 canvas.drawText("your score:"+ score, (float)((screenW*0.5)-(mp.measureText("your score:"+ score)/2)), (float)(screenH*0.25), mp);
		 canvas.drawText("Best Score:"+ BestScore, (float)((screenW*0.5)-(mp.measureText("Best Score:"+ BestScore)/2)), (float)(screenH*0.35), mp);
		}
		 // The text size is raised for the two headline lines and set back to screenH/30
		 // afterwards.
		 mp.setTextSize(screenH/25);
		 canvas.drawText("Game Over", (float)((screenW*0.5)-(mp.measureText("Game Over")/2)), (float)(screenH*0.45), mp);
		 canvas.drawText("Tap to try again", (float)((screenW*0.5)-(mp.measureText("Tap to try again")/2)), (float)(screenH*0.65), mp);
		 mp.setTextSize(screenH/30);
		
	 }
	 /**
	  * Starts one background thread that refreshes the day, week and month lists in that order,
	  * each through its own getScore call.
	  */
	 public static void Score_Thread()
	 { 
		try{  
			t=new Thread(new Runnable() {
				  @Override
				  public void run() {
				   synchronized (this) {
					   Process1("day");
							System.out.println("day processed");
						Process2("week");
							System.out.println("week processed");
						Process3("month");
							System.out.println("month processed");
				   }
				  }
			
				});
			t.start();
		}catch(Exception e){
		}

		}
	 /**
	  * After getScore fills XMLParser.objScore, list1 is rebuilt as flat triples of name, score
	  * and country, so entry k starts at index 3k; with Arrlen 10 the list holds 30 strings.
	  */
	 private static void Process1(String period) {
		 scoregetObj.getScore(period,Defaultdata.pid_game,Defaultdata.score_row);
		 list1.clear();
		 for(int i=0; i< XMLParser.Arrlen; i++)
		 {	
			 list1.add(XMLParser.objScore[i].GetName());
			 list1.add(XMLParser.objScore[i].GetScore());
			 list1.add(XMLParser.objScore[i].GetCountry());
		 }
	 }
	 /**
	  * Same as Process1, but fills list2 from the period passed in, which Score_Thread sets to
	  * "week".
	  */
	 private static void Process2(String period) {
		 scoregetObj.getScore(period,Defaultdata.pid_game,Defaultdata.score_row);
		 list2.clear();
		 for(int i=0; i< XMLParser.Arrlen; i++)
		 {
			 list2.add(XMLParser.objScore[i].GetName());
			 list2.add(XMLParser.objScore[i].GetScore());
			 list2.add(XMLParser.objScore[i].GetCountry());
		 }
	 } 
	 /**
	  * Same pattern again, filling list3 for the "month" request.
	  */
	 private static void Process3(String period) {
		 scoregetObj.getScore(period,Defaultdata.pid_game,Defaultdata.score_row);
		 list3.clear();
		 for(int i=0; i< XMLParser.Arrlen; i++)
		 {
			 list3.add(XMLParser.objScore[i].GetName());
			 list3.add(XMLParser.objScore[i].GetScore());
			 list3.add(XMLParser.objScore[i].GetCountry());
		 }
	 } 
	 /**
	  * Shows the name-entry dialog with BestScore. Submitting starts the upload in the background,
	  * switches back to the menu and clears the stage position, score and flags; lives are
	  * restored when Play is chosen from the menu.
	  */
	 public  static void submitdailoge(){
		 final Dialog dialog = new Dialog(ctx); 
		 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.custom_enter_name);			 
		 Button click = (Button) dialog.findViewById(R.id.submitButton);
		 final EditText name = (EditText) dialog.findViewById(R.id.enterName);
		 TextView score_bst = (TextView) dialog.findViewById(R.id.score);
		     score_bst.setText(BestScore+"");
		 click.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String username = name.getText().toString();
					// The name is read on the UI thread and passed to threadSubmit, so the dialog
					// can be dismissed right away.
					threadSubmit(username);
					FootballQiuz.menu = true;
                    tempcount = 0 ;
					tempquestion = null;
					nextcounter = 0;
			    	score= 0;
			    	cf[0] = 0;
		    	   	cf[1] = 0;
		    	   	cf[2] = 0;
		    	   	cf[3] = 0;
					
					dialog.dismiss();
				}
				
			}); 
		dialog.show(); 
			
		 
	 }
	 /**
	  * Runs submitProcess on a new thread so the calling UI handler returns at once; the catch
	  * covers only creating and starting that thread.
	  */
	 public static void threadSubmit(final String name) {
			try {
				new Thread(new Runnable() {
					@Override
					public void run() {

						synchronized (this) {
							submitProcess(name);
						}
					}

				}).start();

			} catch (Exception e) {
				System.out.println("vimap: Exception Found = " + e);
			}
		}

		/**
		 * Cleans up the name before submitting BestScore: it is trimmed, empty becomes "NA", it is
		 * cut to 10 characters and spaces become underscores. Example: "  Red Lion Fan " becomes
		 * "Red Lion Fan" (12 characters), then "Red Lion F", then "Red_Lion_F".
		 */
		public static void submitProcess(String name) {

			// parseInt throws NumberFormatException if pid_game is not a decimal integer, which
			// ends this background thread.
			int pid = Integer.parseInt(Defaultdata.pid_game);

			String userName = name;
			
			userName = userName.trim();
			if (userName.length() == 0)
				userName = "NA";
			if (userName.length() > 10)
				userName = userName.substring(0, 10);
			userName = userName.replace(" ", "_"); 
			
			ScoreSubmission scoresubObj = new ScoreSubmission();
			scoresubObj.submitScore(userName, pid, BestScore);
		}
			
	
}
