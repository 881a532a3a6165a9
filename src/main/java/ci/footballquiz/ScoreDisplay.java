/*
 * Draws a three-tab leaderboard onto a Canvas and switches tabs on touch. The static dispflag
 * picks which list is drawn: 0 gives GameCanvas.list1, 1 gives list2 and 2 gives list3. The static
 * cf array picks which bitmap frame each tab button shows. Score_Canvas only reads that state,
 * while onTouchEvent, through click, writes it on a tap inside a tab's box. Each list is read as
 * flat triples of name, score and country, for XMLParser.Arrlen rows.
 */
package ci.footballquiz;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

public class ScoreDisplay
{
	/**
	 * Values 0, 1 and 2 select list1, list2 and list3; any other value draws no rows, though
	 * headings and buttons still appear.
	 */
	static int dispflag=0;
	/**
	 * One frame index per tab, where 1 marks the selected tab; click sets exactly one entry to 1,
	 * matching dispflag.
	 */
	static int[] cf={1,0,0};
	public ScoreDisplay()
	{
		
	}
	
	public static void Score_Canvas(Canvas canvs)
	{
		
			float yPos=0;
			// Column centring is measured with p at height/28, while row text is drawn with scorep
			// at height/30.
			GameCanvas.p.setTextSize(GameCanvas.screenH/28f);
			GameCanvas.scorep.setTextSize(GameCanvas.screenH/30f);
			// Any exception while drawing rows, such as a list holding fewer than Arrlen*3
			// entries, replaces the rows with a Loading message.
			try
			{
			if(GameCanvas.list1.get(0)!="NA")
			{
			if(dispflag==0)
			{
			// Row i reads entries i*3, i*3+1 and i*3+2, centred at 21%, 49% and 77% of the width;
			// for example, row 2 uses entries 6, 7 and 8. Rows start at 30% of the height and step
			// 6.4% down, so a tenth row sits at 30 + 9 × 6.4 = 87.6%.
			for(int i=0;i<XMLParser.Arrlen;i++)
			{
				canvs.drawText(""+GameCanvas.list1.get(i*3),(float)(GameCanvas.screenW*.21-GameCanvas.p.measureText(GameCanvas.list1.get(i*3))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
				canvs.drawText(""+GameCanvas.list1.get(i*3+1),(float)(GameCanvas.screenW*.49-GameCanvas.p.measureText(GameCanvas.list1.get(i*3+1))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
				canvs.drawText(""+GameCanvas.list1.get(i*3+2),(float)(GameCanvas.screenW*.77-GameCanvas.p.measureText(GameCanvas.list1.get(i*3+2))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
				yPos=(float)(yPos+GameCanvas.screenH*.064);
			}
			}
			else if(dispflag==1)
			{
				for(int i=0;i<XMLParser.Arrlen;i++)
				{
					canvs.drawText(""+GameCanvas.list2.get(i*3),(float)(GameCanvas.screenW*.21-GameCanvas.p.measureText(GameCanvas.list2.get(i*3))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
					canvs.drawText(""+GameCanvas.list2.get(i*3+1),(float)(GameCanvas.screenW*.49-GameCanvas.p.measureText(GameCanvas.list2.get(i*3+1))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
					canvs.drawText(""+GameCanvas.list2.get(i*3+2),(float)(GameCanvas.screenW*.77-GameCanvas.p.measureText(GameCanvas.list2.get(i*3+2))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
					yPos=(float)(yPos+GameCanvas.screenH*.064);
				}
			}
			else if(dispflag==2)
			{
				for(int i=0;i<XMLParser.Arrlen;i++)
				{
					canvs.drawText(""+GameCanvas.list3.get(i*3),(float)(GameCanvas.screenW*.21-GameCanvas.p.measureText(GameCanvas.list3.get(i*3))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
					canvs.drawText(""+GameCanvas.list3.get(i*3+1),(float)(GameCanvas.screenW*.49-GameCanvas.p.measureText(GameCanvas.list3.get(i*3+1))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
					canvs.drawText(""+GameCanvas.list3.get(i*3+2),(float)(GameCanvas.screenW*.77-GameCanvas.p.measureText(GameCanvas.list3.get(i*3+2))/2), (float)(GameCanvas.screenH*.30+yPos), GameCanvas.scorep);
					yPos=(float)(yPos+GameCanvas.screenH*.064);
				}
			
			}
			}}catch(Exception e){canvs.drawText("Loading......", GameCanvas.screenW*.30f, GameCanvas.screenH*.50f, GameCanvas.scorep);}
			
			// Restores the larger size for the button labels and column headings drawn below.
			GameCanvas.scorep.setTextSize(GameCanvas.screenH/28f);
			
			// The button boxes span 8–35%, 36–63% and 64–91% of the width and 10–20% of the
			// height, the same boxes that click tests.
			Button_Rect(canvs,GameCanvas.screenW*.08f, GameCanvas.screenH*.1f,  GameCanvas.screenW*.35f,  GameCanvas.screenH*.2f,cf[0]); Button_Rect(canvs,GameCanvas.screenW*.36f, GameCanvas.screenH*.1f,  GameCanvas.screenW*.63f,  GameCanvas.screenH*.2f,cf[1]);
			Button_Rect(canvs,GameCanvas.screenW*.64f, GameCanvas.screenH*.1f,  GameCanvas.screenW*.91f,  GameCanvas.screenH*.2f,cf[2]);
			
			GameCanvas.scorep.setColor(Color.WHITE);
			
			canvs.drawText("Day",GameCanvas.screenW*.21f-GameCanvas.p.measureText("Day")/2, GameCanvas.screenH*.17f, GameCanvas.scorep);
			canvs.drawText("WEEK",GameCanvas.screenW*.49f-GameCanvas.p.measureText("WEEK")/2, GameCanvas.screenH*.17f, GameCanvas.scorep);
			canvs.drawText("MONTH",GameCanvas.screenW*.77f-GameCanvas.p.measureText("MONTH")/2, GameCanvas.screenH*.17f, GameCanvas.scorep);
			
			
			GameCanvas.scorep.setColor(Color.BLACK);
			canvs.drawText("NAME",GameCanvas.screenW*.21f-GameCanvas.p.measureText("NAME")/2, GameCanvas.screenH*.25f, GameCanvas.scorep);
			canvs.drawText("SCORE",GameCanvas.screenW*.49f-GameCanvas.p.measureText("SCORE")/2, GameCanvas.screenH*.25f, GameCanvas.scorep);
			canvs.drawText("COUNTRY",GameCanvas.screenW*.77f-GameCanvas.p.measureText("COUNTRY")/2, GameCanvas.screenH*.25f, GameCanvas.scorep);
			// scorep is left white on return, so rows in the next call are drawn in white.
			GameCanvas.scorep.setColor(Color.WHITE);
			
			
	}

	/**
	 * Only ACTION_DOWN changes state; returning true for every action consumes the whole gesture.
	 */
	public static boolean onTouchEvent(MotionEvent event) 
	{
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		click(x,y);
         break;
		}
		return true;
	}
	/**
	 * scoreb holds two frames side by side, and frame selects a half using integer maths: with a
	 * width of 200, frame 1 copies x 100–200 and frame 0 copies x 0–100.
	 */
	private static void Button_Rect(Canvas canvas,float x1,float y1,float x2,float y2,int frame)
	    {
		    Rect source = new Rect( GameCanvas.scoreb.getWidth() *frame/2, 0, GameCanvas.scoreb.getWidth() *frame/2+GameCanvas.scoreb.getWidth()/2, GameCanvas.scoreb.getHeight());
			Rect destRect1 = new Rect((int)x1, (int)y1, (int)x2, (int)y2);
			canvas.drawBitmap(GameCanvas.scoreb, source, destRect1, GameCanvas.p);
	    }
	
	
	/**
	 * The three boxes leave gaps at 35–36% and 63–64%, so a tap matches at most one of them; edges
	 * are inclusive, and a tap outside all boxes leaves the tab unchanged.
	 */
	private static void click(float x,float y)
	{
			if(x>=GameCanvas.screenW*.08&&x<=GameCanvas.screenW*.35&&y>=GameCanvas.screenH*.1&&y<=GameCanvas.screenH*.2    )
			{
				dispflag=0;
			    cf[0]=1;
	            cf[1]=0;
	            cf[2]=0;
			}
			
			if(x>=GameCanvas.screenW*.36&&x<=GameCanvas.screenW*.63&&y>=GameCanvas.screenH*.1&&y<=GameCanvas.screenH*.2   )
			{
				dispflag=1;
			    cf[0]=0;
	            cf[1]=1;
	            cf[2]=0;
			}
			if(x>=GameCanvas.screenW*.64&&x<=GameCanvas.screenW*.91&&y>=GameCanvas.screenH*.1&&y<=GameCanvas.screenH*.2   )
			{
				dispflag=2;
			    cf[0]=0;
	            cf[1]=0;
	            cf[2]=1;
			}
	}
	
}
