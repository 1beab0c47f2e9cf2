package cyvofen.service.pi;

/**
 * An enum of personal information whose constants carry a display name and a code.
 */
public interface IEnumGetValue {

	String getName();

	String getCode();
}
