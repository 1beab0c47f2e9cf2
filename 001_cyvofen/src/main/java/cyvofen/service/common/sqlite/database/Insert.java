/*
 * Insert builder that extends Sync directly, so id fields stay ordinary column values and no WHERE
 * clause is built.
 */
package cyvofen.service.common.sqlite.database;

public class Insert extends Sync<Insert>  {
}
