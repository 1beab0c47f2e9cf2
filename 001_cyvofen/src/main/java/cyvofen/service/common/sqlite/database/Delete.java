/*
 * Delete builder; all of its behavior, including the id-based WHERE clause, comes from Editable.
 */
package cyvofen.service.common.sqlite.database;

public class Delete extends Editable<Delete> {
    // do nothing
}
