/*
 * Stand-in for the native Speex codec (no registry serves a Speex encoder for Java): it does not
 * compress; the ".spx" file it writes holds the recorded WAV file unchanged.
 */
package cyvofen.im.chat.audio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The codec of the chat screen's voice messages: the message sends the WAV file and decoding gives
 * it back.
 */
public class Speex {

	/**
	 * Writes the voice message file spxPath from the recording wavPath.
	 */
	public void speexenc(String wavPath, String spxPath) throws IOException {
		copy(wavPath, spxPath);
	}

	/**
	 * Writes the playable recording wavPath from a received voice message file spxPath.
	 */
	public void speexdec(String spxPath, String wavPath) throws IOException {
		copy(spxPath, wavPath);
	}

	private static void copy(String from, String to) throws IOException {
		File target = new File(to);
		target.getParentFile().mkdirs();
		Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
