package cyvofen.service.pr;

/**
 * 就诊图片记录service（程序中没有它的实现，注入时保持为null）
 */
public interface MedicalPictureService extends PictureRecordService {
}
