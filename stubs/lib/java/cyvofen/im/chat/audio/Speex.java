package cyvofen.im.chat.audio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the native Speex codec that the chat screen's voice messages go through: no
 * registry serves a Speex encoder for Java. It does not compress: the ".spx" file it writes holds
 * the recorded WAV file unchanged, so the message sends that WAV and decoding gives it back.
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
