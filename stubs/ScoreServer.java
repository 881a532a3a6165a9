/*
 * Stand-in for Football Quiz's score server, a game's server that is not rebuilt here.
 * It keeps the scores that it is sent, in memory, and serves them on 127.0.0.1 as the app reads them:
 *   /AdsFetch/SubScore.aspx?name=..&score=..&Pid=..  keeps the score with its name and the day it came
 *   /AdsFetch/getscore.aspx?Pid=..&Date=yyyy-MM-dd&sort=day|week|month|year&totalRec=N
 *     answers the N best whose day falls in that day, the 7 days up to it, its month or its year,
 *     highest first, as name#score#country records joined by ~ (country NA), empty when there are none.
 * Run by hand: java stubs/ScoreServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ScoreServer
{
	public final List<String> names = new ArrayList<String>();
	public final List<Integer> scores = new ArrayList<Integer>();
	final List<LocalDate> days = new ArrayList<LocalDate>();
	HttpServer server;

	public ScoreServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/AdsFetch/SubScore.aspx", e -> answer(e, submit(query(e))));
		server.createContext("/AdsFetch/getscore.aspx", e -> answer(e, best(query(e))));
		server.start();
	}

	public static void main(String[] args) throws IOException
	{
		new ScoreServer(Integer.parseInt(args[0]));
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	synchronized String submit(Map<String, String> q)
	{
		names.add(q.get("name"));
		scores.add(Integer.parseInt(q.get("score")));
		days.add(LocalDate.now());
		return "";
	}

	synchronized String best(Map<String, String> q)
	{
		LocalDate date = LocalDate.parse(q.get("Date"));
		String sort = q.get("sort");
		List<Integer> found = new ArrayList<Integer>();
		for(int i = 0; i < days.size(); i++)
		{
			LocalDate d = days.get(i);
			if(sort.equals("day") ? d.equals(date)
				: sort.equals("week") ? !d.isAfter(date) && d.isAfter(date.minusDays(7))
				: d.getYear() == date.getYear() && (sort.equals("year") || d.getMonth() == date.getMonth()))
				found.add(i);
		}
		return found.stream().sorted((a, b) -> scores.get(b) - scores.get(a))
			.limit(Integer.parseInt(q.get("totalRec")))
			.map(i -> names.get(i) + "#" + scores.get(i) + "#NA").collect(Collectors.joining("~"));
	}

	static Map<String, String> query(HttpExchange e)
	{
		Map<String, String> q = new HashMap<String, String>();
		for(String pair : e.getRequestURI().getRawQuery().split("&"))
		{
			String[] kv = pair.split("=", 2);
			q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
		}
		return q;
	}

	static void answer(HttpExchange e, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		e.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try(OutputStream out = e.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
