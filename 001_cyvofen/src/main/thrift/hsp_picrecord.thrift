// Picture records (photos of inspection sheets, medical visits and meals) and their pictures.
// Enums are mapped to local values by constant name; none has value evidence in the code, so they
// are numbered from 0 in the order of their names. The Period and PicType names are not shown by
// the code: Period holds the meal of a diet picture, PicType the upper-cased file extension.
namespace java com.cyvofen.hsplatform.rpc.thrift.picrecord

include "message.thrift"
include "hsp_common.thrift"

enum RecordType {
  INSPECTION,
  MEDICAL,
  DIET
}

enum Period {
  BREAKFAST,
  LUNCH,
  DINNER
}

enum PicType {
  JPG,
  JPEG,
  PNG,
  GIF
}

struct PicRecordDetail {
  1: i32 picId,
  2: i32 picRecordId,
  3: string picUrl,
  4: string remark,
  5: i32 sortOrder
}

struct PicRecordInfo {
  1: i32 picRecordId,
  2: RecordType recordType,
  3: i64 recordTime,
  4: string remark,
  5: string recordExtendInfo,
  6: Period period,
  7: list<PicRecordDetail> detailList,
  8: i64 optTime,
  9: i64 createTime
}

service PicRecordService {
  PicRecordInfo setPicRecordInfo(1: message.CommArgs commArgs, 2: binary picData, 3: PicType picType, 4: PicRecordInfo info)
      throws (1: message.AuthException ae, 2: message.BizException be),
  PicRecordDetail setPicRecordDetail(1: message.CommArgs commArgs, 2: binary picData, 3: PicType picType, 4: PicRecordDetail detail)
      throws (1: message.AuthException ae, 2: message.BizException be),
  list<PicRecordInfo> getPicRecordByPhrCode(1: message.CommArgs commArgs, 2: RecordType recordType, 3: hsp_common.DynamicSearch search,
      4: string relativePhrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void accept(1: message.CommArgs commArgs, 2: i32 picRecordInfoId, 3: i32 sortOrder)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
