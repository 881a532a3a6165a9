/*
 * Parses the leaderboard response text into the static objScore array, which has 30 slots, and
 * sets the static Arrlen row count. Each call replaces both values.
 */
package ci.footballquiz;

public class XMLParser 
{
	public static ScoreRecord objScore[];
	public static int Arrlen;
	String ArrParent[];
	String ArrChild[];
	
	
	public void ReadXML(String str)
	{
		objScore=new ScoreRecord[30];
		ArrParent=new String[30];
		ArrChild=new String[3];
		for(int j=0;j<objScore.length;j++)
		{
			objScore[j]=new ScoreRecord("","","");
		}
		try
		{
			// Records are separated by '~', fields within a record by '#'
			if(str.length()==0)
				str=null;
			// Input with no '~' is treated as a single record; empty input becomes one ("NA",
			// "NA", "NA") row with Arrlen set to 1.
			if(str!=null)
			{
				if(str.contains("~"))
				{
					ArrParent=str.split("~");
					Arrlen=ArrParent.length;
				}
				else
				{
					ArrChild=str.split("#");
					Arrlen=1;
				}
			}
			else
			{
				Arrlen=1;
			}
			if(str==null)
			{
				objScore[0]=new ScoreRecord("NA","NA","NA");
			}
			else if(ArrParent.length>0&&str.contains("~")&&str!=null)
			{
				// For example, "Ann#120#FR~Bob#90#US" gives Arrlen 2, with objScore[0] holding
				// Ann, 120 and FR. A record with fewer than three fields, or a 31st record,
				// throws, so parsing stops and later slots stay empty while Arrlen keeps the full
				// count.
				for(int i=0;i<ArrParent.length;i++)
				{
					ArrChild=ArrParent[i].split("#");
					if(ArrChild.length>0)
					{
						objScore[i]=new ScoreRecord(ArrChild[0],ArrChild[1],ArrChild[2]);
					}
				}
			}
			
			else if(ArrChild.length>0&&!str.contains("~")&&str!=null)
			{
				objScore[0]=new ScoreRecord(ArrChild[0],ArrChild[1],ArrChild[2]);
			}
			
		}
		catch(Exception e)
		{
		}
	}
}
