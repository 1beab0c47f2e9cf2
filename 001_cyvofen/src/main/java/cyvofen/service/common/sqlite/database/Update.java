/*
 * Update builder whose id-based WHERE clause and column values come from Editable and Sync.
 */
package cyvofen.service.common.sqlite.database;

public class Update extends Editable<Update> {
    // do nothing
}
