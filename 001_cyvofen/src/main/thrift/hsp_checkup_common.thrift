// Query and paging parameters and the record source shared by the daily check-up services.
// Enum values without evidence in the code are numbered from 0 in the order of their names.
namespace java com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common

enum SourceType {
  MANUAL,
  HOSPITAL,
  INSTRUMENT,
  CONSULTANTS_MANUAL,
  OTHER
}

enum QueryTimeType {
  COLLECTION_TIME,
  OPT_TIME,
  MEASURE_TIME
}

enum SortType {
  ASC,
  DESC
}

struct QueryParams {
  1: string startTime,
  2: string endTime,
  3: QueryTimeType queryTimeType,
  4: SortType sortType,
  5: bool fetchDel
}

struct PaginationParams {
  1: i32 startIndex,
  2: i32 count
}
