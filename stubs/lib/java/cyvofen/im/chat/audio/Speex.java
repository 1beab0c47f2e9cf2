package cyvofen.im.chat.audio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the native Speex codec that the chat screen's voice messages go through: no
 * registry serves a Speex encoder for Java. It does not compress: the ".spx" file it writes holds
 * the recorded WAV file unchanged, so the message sends (and the other side plays) that WAV.
 */
public class Speex {

	/**
	 * Writes the voice message file spxPath from the recording wavPath.
	 */
	public void speexenc(String wavPath, String spxPath) throws IOException {
		File spx = new File(spxPath);
		spx.getParentFile().mkdirs();
		Files.copy(new File(wavPath).toPath(), spx.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
