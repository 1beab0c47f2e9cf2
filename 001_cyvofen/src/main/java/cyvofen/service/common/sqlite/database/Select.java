/*
 * Empty class that declares no fields or methods.
 */
package cyvofen.service.common.sqlite.database;

public class Select {

}
