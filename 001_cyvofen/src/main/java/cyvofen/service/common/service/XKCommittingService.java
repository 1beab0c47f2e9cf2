package cyvofen.service.common.service;

/**
 * 分步提交（带进度）的Service
 */
public interface XKCommittingService extends XKRelativeService {
}
