// Living habits of a person. The values are the codes of the local LHDrink, LHExercise, LHSmoke and
// LHDietaryHabit, which are mapped by number.
namespace java com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo

include "message.thrift"

enum Drink {
  DRINK_NEVER = 0,
  DRINK_OCCASIONALLY = 1,
  DRINK_OFTEN = 2,
  DRINK_EVERY_DAY = 3
}

enum PhysicalTraining {
  TRAINING_NO = 0,
  TRAINING_OCCASIONALLY = 1,
  TRAINING_GREATER_THAN_ONE = 2,
  TRAINING_EVERY_DAY = 3
}

enum Smoke {
  SMOKE_NEVER = 0,
  SMOKE_OCCASIONALLY = 1,
  SMOKE_QUIT = 2
}

enum DietHabit {
  MEAT_VEGETARIAN_DIET = 0,
  MEAT_DIET = 1,
  VEGETARIAN_DIET = 2,
  LOVE_EAT_SALT = 3,
  LOVE_EAT_OIL = 4,
  LOVE_EAT_SUGAR = 5
}

struct LifeStyleObject {
  1: Drink drink,
  2: PhysicalTraining physicalTraining,
  3: Smoke smoke,
  4: list<DietHabit> dietHabitList
}

service LifeStyleInfoService {
  LifeStyleObject getLifeStyleObject(1: message.CommArgs commArgs, 2: string phrCode)
      throws (1: message.AuthException ae, 2: message.BizException be),
  void setLifeStyleInfo(1: message.CommArgs commArgs, 2: LifeStyleObject lifeStyleObject)
      throws (1: message.AuthException ae, 2: message.BizException be)
}
