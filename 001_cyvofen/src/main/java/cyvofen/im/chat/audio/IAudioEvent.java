package cyvofen.im.chat.audio;

/**
 * Told periodically while recording: the seconds recorded so far and the input level (0 to 10).
 */
public interface IAudioEvent {

	void audioRecordPeriodic(int second, int amplitude);
}
