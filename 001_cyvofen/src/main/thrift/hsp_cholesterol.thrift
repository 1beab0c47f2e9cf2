// Value state of the committed cholesterol record (UricAcidObject, in the first commit). The code names no
// constant of it (the committed struct only uses findByValue), so only one is declared.
namespace java com.cyvofen.hsplatform.rpc.thrift.dailycheckup.cholesterol

enum ValueStateCode {
  NORMAL
}
