/*
 * Stand-in for the OpenVPN engine's config parser: reads .ovpn text (directives, comments and
 * inline blocks such as <ca>...</ca>) and builds a profile from its remote.
 */
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses .ovpn text into a directive map and builds a profile from the first remote alone, whereas
 * the engine's converter also applies the other directives to the profile.
 */
public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private static final String DEFAULT_PORT = "1194";

    /** Each directive with the arguments of every line that names it; an inline block is one argument. */
    private final Map<String, List<List<String>>> options = new HashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            // Splits on whitespace only, so a quoted argument breaks apart, unlike the engine's
            // parser, which honours quotes.
            List<String> words = new ArrayList<>(Arrays.asList(line.split("\\s+")));
            String directive = words.remove(0);
            if (directive.startsWith("<") && directive.endsWith(">")) {
                directive = directive.substring(1, directive.length() - 1);
                words = Arrays.asList(readInlineBlock(in, directive));
            }
            List<List<String>> lines = options.get(directive);
            if (lines == null) {
                lines = new ArrayList<>();
                options.put(directive, lines);
            }
            lines.add(words);
        }
    }

    private String readInlineBlock(BufferedReader in, String name) throws IOException, ConfigParseError {
        StringBuilder block = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().equals("</" + name + ">")) {
                return block.toString();
            }
            block.append(line).append('\n');
        }
        throw new ConfigParseError("No closing </" + name + "> for the inline block");
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        List<List<String>> remotes = options.get("remote");
        if (remotes == null || remotes.get(0).isEmpty()) {
            throw new ConfigParseError("The config names no remote server");
        }
        List<String> remote = remotes.get(0);
        VpnProfile profile = new VpnProfile();
        profile.mServerName = remote.get(0);
        profile.mServerPort = remote.size() > 1 ? remote.get(1) : DEFAULT_PORT;
        if (!profile.mServerPort.matches("\\d{1,5}") || Integer.parseInt(profile.mServerPort) > 65535) {
            throw new ConfigParseError("Invalid port in remote: " + profile.mServerPort);
        }
        return profile;
    }
}
