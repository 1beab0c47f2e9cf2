package cyvofen.service.family;

/**
 * 关怀人（本地关怀关系表的记录）
 */
public class FamilyObject {
}
