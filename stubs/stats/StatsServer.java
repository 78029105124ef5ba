// Stand-in for the stats server that takes the app's install reports.
// Start it with: java stubs/stats/StatsServer.java PORT
package stats;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsServer {
	// Every report recorded, as printed.
	public static final List<String> reports = new CopyOnWriteArrayList<String>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			String answer = "{\"hasil\":\"gagal\"}";
			if (ex.getRequestMethod().equals("POST") && ex.getRequestURI().getPath().equals("/statistik.php")
					&& "statistik".equals(form.get("m"))) {
				String report = "report hwid=" + form.get("hwid") + " aid=" + form.get("aid") + " pack=" + form.get("pack");
				System.out.println(report);
				reports.add(report);
				answer = "{\"hasil\":\"sukses\"}";
			}
			byte[] out = answer.getBytes("UTF-8");
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
