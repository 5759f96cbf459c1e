// Stand-in for the firm's content server, which can't be had here. It listens on 127.0.0.1 and
// the app reaches it through the JVM's http.proxyHost/http.proxyPort settings, so the URLs in the
// app stay as they are; requests are routed by path, whatever host they name:
//   /service/FirmDatabase.php?sid=SID  the SQLite database built from stubs/firms/*/SID.sql
//   /firmFiles/SID/NAME               a file of that firm's stubs/firms/*/files folder
//   /FIRMNAME/smssuggest.php?lang=XX  the text of stubs/firms/FIRMNAME/smssuggest_XX.txt
// It runs inside the Robolectric JVM and builds each database with Android's own SQLite.
package contentserver;

import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentServer {

	private final File firms;
	private final HttpServer server;
	/** The query of every database request, in order, so a run can see what the app sent. */
	public final List<String> databaseQueries = new CopyOnWriteArrayList<String>();

	public ContentServer(File firmsFolder) throws IOException {
		firms = firmsFolder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::Handle);
		server.start();
	}

	public int Port() {
		return server.getAddress().getPort();
	}

	public void Stop() {
		server.stop(0);
	}

	private void Handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			String[] parts = path.split("/");
			byte[] body = null;
			String type = "application/octet-stream";
			if (path.equals("/service/FirmDatabase.php")) {
				databaseQueries.add(uri.getRawQuery());
				File sql = FirmFile(Query(uri, "sid") + ".sql");
				if (sql != null)
					body = BuildDatabase(sql);
			} else if (parts.length >= 4 && parts[1].equals("firmFiles")) {
				File folder = FirmFile(parts[2] + ".sql");
				File file = folder == null ? null : new File(folder.getParentFile(), "files" + path.substring(("/firmFiles/" + parts[2]).length()));
				if (file != null && file.isFile())
					body = Files.readAllBytes(file.toPath());
			} else if (parts.length == 3 && parts[2].equals("smssuggest.php")) {
				File text = new File(new File(firms, parts[1]), "smssuggest_" + Query(uri, "lang") + ".txt");
				if (text.isFile()) {
					body = Files.readAllBytes(text.toPath());
					type = "text/plain; charset=utf-8";
				}
			}
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", type);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		} catch (Exception e) {
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	/** The firm file of that name in any firm's folder, or null. */
	private File FirmFile(String name) {
		File[] folders = firms.listFiles(File::isDirectory);
		if (folders != null && !name.contains("/"))
			for (File folder : folders)
				if (new File(folder, name).isFile())
					return new File(folder, name);
		return null;
	}

	private static String Query(URI uri, String key) {
		String query = uri.getRawQuery();
		if (query != null)
			for (String pair : query.split("&"))
				if (pair.startsWith(key + "="))
					return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
		return "";
	}

	/** Runs the firm's SQL, one statement a line, into a new database file and returns its bytes. */
	private static synchronized byte[] BuildDatabase(File sql) throws IOException {
		File db = File.createTempFile("firm", ".sqlite");
		db.delete();
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null);
		try {
			database.beginTransaction();
			for (String line : Files.readAllLines(sql.toPath(), StandardCharsets.UTF_8))
				if (!line.isBlank() && !line.startsWith("--"))
					database.execSQL(line);
			database.setTransactionSuccessful();
			database.endTransaction();
		} finally {
			database.close();
		}
		byte[] bytes = Files.readAllBytes(db.toPath());
		db.delete();
		return bytes;
	}
}
