/*
 * Runs the Python maps server as a child process and gives tests its base URL, and get reads that
 * server through the app's own Map_Parser.get_content.
 */
package com.evlelor.maps;

import com.evlelor.maps.manager.Parser.Map_Parser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts stubs/maps-server on a free port of 127.0.0.1 once per test JVM and points the app at
 * it through the site_url setting; stopped when the JVM exits.
 */
public final class MapsServer {
    /**
     * Null until the first start. It is read and written only inside the synchronized start, so
     * concurrent callers launch one process.
     */
    private static String url;

    public static synchronized String start() throws Exception {
        if (url == null) {
            // Port argument 0 leaves the choice of port to the server. stderr is merged into
            // stdout, so an error message can be the first line read.
            Process p = new ProcessBuilder("python3", "stubs/maps-server/server.py", "0")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            String line = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (line == null || !line.startsWith("PORT ")) throw new IllegalStateException("maps server: " + line);
            url = "http://127.0.0.1:" + line.substring(5).trim();
        }
        // The property is set on every call, not only the first, so each caller points site_url at
        // the server again.
        System.setProperty("site_url", url);
        return url;
    }

    /** GET on the stub server, answered as text. */
    public static String get(String path) throws Exception {
        return Map_Parser.get_content(start() + path);
    }
}
