package vpn;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The connection to a server for a country. The servers ship with the app in assets/servers.txt,
 * one "country host" line each, the country being its position in countryNames.
 */
public class VpnConnection {
    public static final String SERVERS_FILE = "servers.txt";

    // Loaded once, shared by every connection
    public static final List<String[]> servers = new ArrayList<String[]>();

    public String server;

    public void loadServers(Context context) throws IOException {
        synchronized (servers) {
            if (!servers.isEmpty())
                return;
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(SERVERS_FILE)));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#"))
                    servers.add(line.split("\\s+"));
            }
            reader.close();
        }
    }

    /**
     * Picks the first server of the country; country 0, Best Available, takes the first server of
     * all.
     */
    public String chooseServer(int country) {
        synchronized (servers) {
            for (String[] entry : servers) {
                if (country == 0 || Integer.parseInt(entry[0]) == country) {
                    server = entry[1];
                    break;
                }
            }
        }
        return server;
    }
}
