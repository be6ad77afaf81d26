package xyz.velrodex.mc.contentmoderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentModeratorTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    // Runs console lines in the stand-in server; a line "FILE|OLD|NEW" edits a plugin file in between.
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Iterator<String> next = List.of(lines).iterator();
        Bukkit.start(root.getRoot(), new Scanner(buffer -> {
            if (!next.hasNext()) return -1;
            // A line with at least two pipes is taken as an edit; anything else is a console line.
            String line = next.next(), edit[] = line.split("\\|");
            if (edit.length < 3) return buffer.append(line + "\n").length();
            // String.replace changes every occurrence of OLD, and if OLD is absent the file is
            // rewritten unchanged.
            Files.writeString(file(edit[0]), read(edit[0]).replace(edit[1], edit[2]));
            // Zero means nothing was read, so the Scanner reads again and gets the next line.
            return 0;
        }), new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    private Path file(String name) { return root.getRoot().toPath().resolve("plugins/ContentModerator/" + name); }

    private String read(String name) throws IOException { return Files.readString(file(name)); }

    @Test
    public void enablesKicksBadNamesAndStops() throws Exception {
        // The banned name is kicked with the name message while Alex stays, and with no chat
        // players.yml holds only an empty map.
        String out = run("join TheADMINistrator", "join Alex");
        assertTrue(out.startsWith("§9CM : INFO > Registering files...\n§9CM : INFO > Successfully enabled!"));
        assertEquals("{}\n", read("players.yml"));
        assertTrue(out.contains("TheADMINistrator was kicked: §c[CM]\n\nThis name is not allowed here.") && !out.contains("Alex was"));
        assertTrue(out.endsWith("Disabling... Bye bye!\n"));
    }

    @Test
    public void cancelsBadWordsCountsCasesAndKicksAtTheLimit() throws Exception {
        // Five banned messages, one in upper case, take the count from 3 down to 0, and the kick
        // directly follows the 0 message.
        String out = run("join Alex", "chat Alex hello", "chat Alex IDIOT", "chat Alex idiot", "chat Alex idiot", "chat Alex idiot", "chat Alex idiot");
        assertTrue(out.contains("<Alex> hello") && !out.toLowerCase().contains("<alex> idiot"));
        assertTrue(out.contains("Alex tried to say bad word!\n[to Alex] §c[CM]\n[to Alex] §c  Do not use banned words!"));
        assertTrue(out.matches("(?s).*You have 3 cases!.*You have 0 cases!\nAlex was kicked: §c\\[CM]\n\nToo many banned words.\n.*"));
        assertTrue(read("players.yml").matches("(?s).*Alex: \\{uuid: [-0-9a-f]{36}, cases: 0}.*"));
    }

    @Test
    public void maxCasesZeroTurnsCountingOff() throws Exception {
        // The edit lands after enable, once config.yml exists, and before Alex joins.
        String out = run("config.yml|maxCases: 3|maxCases: 0", "join Alex", "chat Alex idiot");
        assertTrue(out.contains("Do not use banned words!") && !out.contains("cases!"));
        assertEquals("{}\n", read("players.yml"));
    }

    @Test
    public void reloadRereadsConfigAndPlayersAndOtherwiseGivesUsage() throws Exception {
        // After the banned word changes to noob and the stored cases go from 0 to 1, reload makes
        // noob banned and lets idiot through, and the count reads 2.
        String out = run("cm", "cm frobnicate", "join Alex", "chat Alex idiot", "config.yml|idiot|noob",
                "players.yml|cases: 0|cases: 1", "cm reload", "chat Alex noob", "chat Alex idiot");
        assertTrue(out.contains("enabled!\n/cm reload\n/cm reload\n"));
        assertTrue(out.contains("config.yml and players.yml reloaded!"));
        assertTrue(out.contains("You have 2 cases!\n<Alex> idiot"));
    }

    @Test
    public void unsavablePlayersFileDisablesThePlugin() throws Exception {
        // A directory at the players.yml path makes saving fail; after the plugin is disabled its
        // listeners are gone, so the banned message reaches chat.
        Files.createDirectories(file("players.yml"));
        String out = run("join Alex", "chat Alex idiot");
        assertTrue(out.contains("CM : FATAL > Could`t save players.yml!\n§9CM : INFO > Disabling... Bye bye!"));
        assertTrue(out.endsWith("<Alex> idiot\n"));
    }
}
