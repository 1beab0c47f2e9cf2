// Answer choices of the chronic-disease survey; the committed survey structs use them.
namespace java com.cyvofen.channel.phr.rpc.thrift.cdp_survey

enum DoctorsTreatmentPlan { NONE, ORAL, INSULIN, ORAL_AND_INSULIN }
enum DrinkStatus { NEVER, OCCASIONALLY, FREQUENTLY, QUIT }
enum DrinkSpecy { LIQUOR, BEER, WINE, OTHER }
enum DailyLifeCare { SELF_CARE, PARTLY_DEPENDENT, DEPENDENT }
enum HypertensionLevel { LEVEL_1, LEVEL_2, LEVEL_3 }
enum SmokeStatus { NEVER, SMOKING, QUIT }
enum SmokeSpecy { CIGARETTE, CIGAR, PIPE, OTHER }
enum SmokeFrequency { DAILY, OCCASIONALLY }
enum SportFrequency { NEVER, OCCASIONALLY, WEEKLY, DAILY }
enum SportMovement { WALKING, RUNNING, CYCLING, SWIMMING, OTHER }
