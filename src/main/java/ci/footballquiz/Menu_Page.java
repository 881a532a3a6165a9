/*
 * Draws the main menu over the shared background and turns taps on it into actions, reading and
 * resetting GameCanvas's static state directly. While highscore is true, drawing and touches go to
 * ScoreDisplay instead of the buttons.
 */
package ci.footballquiz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.Window;

public class Menu_Page 
{
	/**
	 * highscore switches the menu between the button layout and the score table.
	 */
	static boolean about = true,highscore= false;
		public static void Menu_Canvas(Canvas canvas)
		{
			 canvas.drawBitmap(GameCanvas.bg, 0,0,GameCanvas.p);
			 if(highscore){ScoreDisplay.Score_Canvas(canvas);}
			 else{
			 // Buttons are drawn at 0.2W and sized 0.6W by 0.1H in GameCanvas, so their tap
			 // regions in click span 0.2–0.8W.
			 canvas.drawBitmap(GameCanvas.play, (float)((GameCanvas.screenW*0.2)), (float)((GameCanvas.screenH*0.3)), GameCanvas.p);
		canvas.drawBitmap(GameCanvas.more, (float)((GameCanvas.screenW*0.2)), (float)((GameCanvas.screenH*0.45)), GameCanvas.p);
		canvas.drawBitmap(GameCanvas.about, (float)((GameCanvas.screenW*0.2)), (float)((GameCanvas.screenH*0.6)), GameCanvas.p);
		canvas.drawBitmap(GameCanvas.cup, (float)((GameCanvas.screenW*0.35)), (float)((GameCanvas.screenH*0.75)), GameCanvas.p);
			 }
		}
		public static boolean onTouchEvent(MotionEvent event)
		{
			 switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
		   	 float mx=(int) event.getX();
		     float my=(int) event.getY();
		     // highscore is checked again after ScoreDisplay handles the touch, so the buttons are
		     // tested only if it is false at that point; Add_Draw gets every tap.
		     if(highscore){
		     ScoreDisplay.onTouchEvent(event);}
		     Add_Draw.add_click(my);
		     if(!highscore)
		     click(mx,my);
		         break;
		    }
		    return true;
		}
		private static void click(float mx, float my) {
			// Play resets the same state as a game-over restart, including a fresh 160-question
			// shuffle, before leaving the menu.
			if((mx>= GameCanvas.screenW*0.2)&&(mx <= GameCanvas.screenW*0.8)
					&&(my >= GameCanvas.screenH*0.3)&&(my <= GameCanvas.screenH*0.4)){
				FootballQiuz.menu = false;
				GameCanvas.tempcount = 0 ;
					GameCanvas.tempquestion = null;
					GameCanvas.Randomquestion();
					GameCanvas.get_question();
					GameCanvas.ini = true;
					GameCanvas.life=5;
					GameCanvas.nextcounter = 0;
			    	GameCanvas.score= 0;
			    	GameCanvas.cf[0] = 0;
		    	   	GameCanvas.cf[1] = 0;
		    	   	GameCanvas.cf[2] = 0;
		    	   	GameCanvas.cf[3] = 0;
					
			}else if((mx>= GameCanvas.screenW*0.2)&&(mx <= GameCanvas.screenW*0.8)
					&&(my >= GameCanvas.screenH*0.45)&&(my <= GameCanvas.screenH*0.55)){
				// Opens Defaultdata.defaultUrl in whichever app handles ACTION_VIEW for it.
				Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse
						(Defaultdata.defaultUrl));
				GameCanvas.ctx.startActivity(viewIntent);
			}else if((mx>= GameCanvas.screenW*0.2)&&(mx <= GameCanvas.screenW*0.8)
					&&(my >= GameCanvas.screenH*0.6)&&(my <= GameCanvas.screenH*0.7)){
					dailogeAct();
			}else if((mx>= GameCanvas.screenW*0.35)&&(mx <= GameCanvas.screenW*0.65)
					&&(my >= GameCanvas.screenH*0.75)&&(my <= GameCanvas.screenH*0.9)){
					highscore = true;
					GameCanvas.Score_Thread();
			}
			
		}
		public static void dailogeAct(){
			  final Dialog dialog = new Dialog(GameCanvas.ctx); 
			  dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 dialog.setContentView(R.layout.about);
				 dialog.show();
		}
		
	 

}
