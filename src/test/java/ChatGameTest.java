/*
 * Feeds scripted chat lines to the stub server and checks its printed output for the question
 * prompt, the echoed wrong guess, a single winner announcement and the reward command.
 */
import java.io.*;
import org.bukkit.Bukkit;

public class ChatGameTest {
    // Each word is typed twice after the first question: one wins, once.
    public void testGame() throws Exception {
        String typed = "nope\n" + "APPLE\nGARDEN\nPLANET\nCASTLE\n".repeat(2);
        InputStream wait = new InputStream() {
            // Blocks six seconds before the typed lines follow, so anything scheduled tasks print
            // in that time comes first.
            public int read() { try { Thread.sleep(6000); } catch (InterruptedException e) {} return -1; }
        };
        System.setIn(new SequenceInputStream(wait, new ByteArrayInputStream(typed.getBytes())));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Bukkit.main(null);
        Thread.sleep(500);
        String s = out.toString();
        assert s.startsWith("§eUnscramble: §6") && s.contains("<Steve> nope\n") : s;
        // Nine lines are typed, and nine pieces mean eight "<Steve> " echoes, so exactly one chat
        // line was cancelled.
        assert s.split("Steve guessed").length == 2 && s.split("<Steve> ").length == 9 : s;
        assert s.contains("CONSOLE runs /give Steve diamond 1\n") : s;
    }
}
