package com.garvito.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in's features through the stand-in server. Bypass is kept in a static list for
 * the whole run, so each test that turns it on uses players of its own.
 */
class SimpleChatDistanceTest {

	/** The defaults written to config.yml */
	private final static String
		DEFAULTS = "Chat-Distance: 100.0\nNo-One-Around-Message: No one can hear you!\nEnable-No-One-Around-Message: true\nReset-Config: false\n";
	
	/** The example world */
	private final static String[]
		WORLD = {"join alice 0 0 0", "join bob 50 0 0", "join carol 500 0 0"};
	
	/** The server's plugins folder */
	@TempDir
	File plugins;
	
	/**
	 * Starts the server with the plug-in, runs the lines after the example world and stops it
	 * @return what the server printed
	 */
	private String run(String... lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush with UTF-8 sends every line the server prints into the buffer that run
		// returns.
		Server server = new Server(this.plugins, new PrintStream(out, true, StandardCharsets.UTF_8));
		// The plug-in must already be compiled, with plugin.yml, into target/classes.
		server.load(new File("target/classes"));
		for(String line:WORLD)
			server.run(line);
		for(String line:lines)
			server.run(line);
		// Stopping calls onDisable, whose line the tests expect last.
		server.stop();
		return out.toString(StandardCharsets.UTF_8);
	}
	
	/** @return config.yml, its folder made */
	private Path config() throws Exception{
		Path file = this.plugins.toPath().resolve("SimpleChatDistance/config.yml");
		// The folder is made first so a test can write config.yml before the server's first run.
		Files.createDirectories(file.getParent());
		return file;
	}
	
	@Test
	void startWritesDefaultsOnceAndKeepsEditedValues() throws Exception{
		// With no file present, the first run writes the defaults; a second run leaves an edited
		// file as it stands.
		assertTrue(this.run().startsWith("SimpleChatDistance 1.0 enabled!\n"));
		assertEquals(DEFAULTS, Files.readString(this.config()));
		Files.writeString(this.config(), "Chat-Distance: 10\n");
		this.run();
		assertEquals("Chat-Distance: 10\n", Files.readString(this.config()));
	}
	
	@Test
	void resetRewritesDefaults() throws Exception{
		Files.writeString(this.config(), "Chat-Distance: 10\nReset-Config: true\n");
		// Bob at 50 hears alice only because the reset brings back the distance of 100 in place of
		// 10.
		assertTrue(this.run("chat alice hi").contains("[bob] <alice> hi"));
		assertEquals(DEFAULTS, Files.readString(this.config()));
	}
	
	@Test
	void stopDisables() throws Exception{
		assertTrue(this.run().endsWith("\nSimpleChatDistance 1.0 disabled!\n"));
	}
	
	@Test
	void chatReachesOnlyPlayersWithinDistance() throws Exception{
		String out = this.run("chat alice hello");
		assertTrue(out.contains("[bob] <alice> hello"));
		// The limit of -1 keeps trailing empty pieces, so pieces minus one counts the matches:
		// "aXbX" split on X gives three pieces, which is two matches.
		assertEquals(1, out.split("\\[alice\\] <alice> hello", -1).length - 1);
		assertFalse(out.contains("[carol]") || out.contains("No one"));
		Files.writeString(this.config(), "Chat-Distance: 10\n");
		assertFalse(this.run("chat alice hello").contains("[bob]"));
	}
	
	@Test
	void reachIsABoxWithItsEdge() throws Exception{
		// getNearbyEntities tests each axis with <=, so xyz, about 173 away in a straight line, is
		// in reach, and 100 exactly counts while 100.5 does not.
		String out = this.run("join x 100 0 0", "join y 0 -100 0", "join z 0 0 100", "join xyz 100 100 100",
			"join pastX 100.5 0 0", "join pastY 0 100.5 0", "join pastZ 0 0 -100.5", "chat alice hi");
		for(String name:new String[]{"x", "y", "z", "xyz"})
			assertTrue(out.contains("[" + name + "] <alice> hi"), name);
		assertFalse(out.contains("[past"));
	}
	
	@Test
	void noOneAroundTellsTheSenderAlone() throws Exception{
		// Carol is over 100 from everyone, so only she gets the message, with its colour code
		// kept, before her own chat.
		assertTrue(this.run("chat carol anyone?").endsWith("enabled!\n[carol] \u00A7cNo one can hear you!\n[carol] <carol> anyone?\nSimpleChatDistance 1.0 disabled!\n"));
		Files.writeString(this.config(), "Chat-Distance: 100\nEnable-No-One-Around-Message: false\n");
		assertTrue(this.run("chat carol anyone?").endsWith("enabled!\n[carol] <carol> anyone?\nSimpleChatDistance 1.0 disabled!\n"));
	}
	
	@Test
	void bypassTogglesForPermittedPlayers() throws Exception{
		// The alias in other letter case shows that lookup ignores case; bob is no operator and is
		// refused.
		String out = this.run("join dave 0 0 0", "op dave", "chat dave /scd bypass", "chat dave loud", "chat dave /SimpleChatDistance BYPASS", "chat dave quiet",
			"chat bob /scd bypass", "chat bob hi");
		for(String line:new String[]{"[dave] \u00A7aBypassing turned on.", "[carol] <dave> loud", "[dave] \u00A7bBypassing turned off.", "[bob] \u00A7cYou don't have permission to bypass!"})
			assertTrue(out.contains(line + "\n"), line);
		assertFalse(out.contains("[carol] <dave> quiet") || out.contains("[carol] <bob> hi"));
	}
	
	@Test
	void consoleIsRefusedAndUnknownInputIgnored() throws Exception{
		// The console's reply is printed with its colour codes stripped; the malformed commands
		// must give erin no coloured reply and no bypass.
		String out = this.run("scd bypass", "join erin 0 0 0", "op erin", "chat erin /scd foo", "chat erin /scd bypass now", "chat erin /scd", "chat erin hi");
		assertTrue(out.contains("\nThe console is not supported!\n"));
		assertFalse(out.contains("[erin] \u00A7") || out.contains("[carol] <erin> hi"));
	}
	
}
