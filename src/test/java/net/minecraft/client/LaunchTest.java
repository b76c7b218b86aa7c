/*
 * Runs the client in a separate JVM from the built classes and libraries, with a fresh temporary
 * user.home. It checks the client's combined output and its exit code.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LaunchTest {
	private static String launch(String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
			"-Duser.home=" + Files.createTempDirectory("launch-home"), "-cp", "target/classes:target/lib/*", "net.minecraft.client.Minecraft"));
		command.addAll(List.of(args));
		// Error output is merged into standard output, so exceptions that are logged show up in
		// the one string the tests search.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Standard input is closed at once; the first test expects the client to stop cleanly when
		// its input ends.
		process.getOutputStream().close();
		// The output is read to its end before waitFor, so the child cannot block on a full pipe.
		// A hang shows as a failed 60-second wait.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue(), output);
		return output;
	}

	@Test
	void startsShowsTheFirstScreenAndStopsWhenInputEnds() throws Exception {
		String output = launch("--username", "Alex", "--width", "320", "--height", "240");
		assertTrue(output.contains("Resolution: 320 x 240"), output);
		assertTrue(output.contains("MissingMinecraftScreen"), output);
		assertTrue(output.contains("Stopping!"), output);
	}

	@Test
	void aBadPortIsReportedAndTheClientStillStarts() throws Exception {
		// A port that does not parse is expected to be logged as a NumberFormatException while
		// start-up goes on to the first screen.
		String output = launch("--port", "abc");
		assertTrue(output.contains("NumberFormatException"), output);
		assertTrue(output.contains("MissingMinecraftScreen"), output);
	}
}
