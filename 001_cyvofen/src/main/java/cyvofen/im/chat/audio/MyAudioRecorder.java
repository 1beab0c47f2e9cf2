package cyvofen.im.chat.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone with AudioRecord into a WAV file (8 kHz, mono, 16-bit PCM), telling its
 * IAudioEvent the seconds recorded and the input level (0 to 10) for every tenth of a second read.
 */
public class MyAudioRecorder {

	private static final int SAMPLE_RATE = 8000;
	private static final int WAV_HEADER_SIZE = 44;

	private final AudioRecord audioRecord;
	private final int chunkSamples = SAMPLE_RATE / 10;
	private String outputFile;
	private IAudioEvent audioEvent;
	private RandomAccessFile wav;
	private Thread readThread;
	private volatile boolean recording;
	private long startTime;
	private long duration;
	private int samplesWritten;
	private volatile IOException writeError;

	private MyAudioRecorder() {
		int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
				Math.max(minBuffer, chunkSamples * 2));
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			audioRecord.release();
			throw new IllegalStateException("microphone not available");
		}
	}

	/**
	 * A new recorder; wav is true for the WAV recording, the only kind there is. Throws when the
	 * microphone cannot be opened.
	 */
	public static MyAudioRecorder getInstanse(boolean wav) {
		return new MyAudioRecorder();
	}

	public void setOutputFile(String outputFile) {
		this.outputFile = outputFile;
	}

	/**
	 * Opens the output file with room for the WAV header, which stop() fills in.
	 */
	public void prepare(IAudioEvent audioEvent) {
		this.audioEvent = audioEvent;
		try {
			wav = new RandomAccessFile(outputFile, "rw");
			wav.setLength(0);
			wav.write(new byte[WAV_HEADER_SIZE]);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Starts recording; returns the start time in ms on the System.nanoTime() scale.
	 */
	public long start() {
		startTime = System.nanoTime() / 1000000;
		recording = true;
		audioRecord.startRecording();
		readThread = new Thread("MyAudioRecorder") {
			public void run() {
				short[] samples = new short[chunkSamples];
				byte[] bytes = new byte[chunkSamples * 2];
				while (recording) {
					int read = audioRecord.read(samples, 0, samples.length);
					if (read <= 0) {
						continue;
					}
					int peak = 0;
					for (int i = 0; i < read; i++) {
						bytes[2 * i] = (byte) samples[i];
						bytes[2 * i + 1] = (byte) (samples[i] >> 8);
						peak = Math.max(peak, Math.abs((int) samples[i]));
					}
					try {
						wav.write(bytes, 0, read * 2);
					} catch (IOException e) {
						writeError = e;
						return;
					}
					samplesWritten += read;
					if (audioEvent != null) {
						audioEvent.audioRecordPeriodic(samplesWritten / SAMPLE_RATE, peak * 10 / 32768);
					}
				}
			}
		};
		readThread.start();
		return startTime;
	}

	/**
	 * Stops recording and completes the WAV file; returns the recorded time in ms. A second call
	 * returns the same time. Throws IllegalStateException when the file could not be written.
	 */
	public long stop() {
		if (recording) {
			duration = System.nanoTime() / 1000000 - startTime;
			recording = false;
			audioRecord.stop();
			try {
				try {
					readThread.join();
					if (writeError != null) {
						throw writeError;
					}
					writeHeader();
				} finally {
					wav.close();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return duration;
	}

	public void reset() {
		audioRecord.release();
	}

	private void writeHeader() throws IOException {
		int dataSize = samplesWritten * 2;
		wav.seek(0);
		wav.writeBytes("RIFF");
		wav.writeInt(Integer.reverseBytes(36 + dataSize));
		wav.writeBytes("WAVEfmt ");
		wav.writeInt(Integer.reverseBytes(16));
		wav.writeShort(Short.reverseBytes((short) 1));
		wav.writeShort(Short.reverseBytes((short) 1));
		wav.writeInt(Integer.reverseBytes(SAMPLE_RATE));
		wav.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
		wav.writeShort(Short.reverseBytes((short) 2));
		wav.writeShort(Short.reverseBytes((short) 16));
		wav.writeBytes("data");
		wav.writeInt(Integer.reverseBytes(dataSize));
	}
}
