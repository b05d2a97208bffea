set -e
mvn -q -f stubs install
mvn -q package
out=$(java -cp stubs/target/classes:target/classes org.bukkit.Server MENDING,UNBREAKING SHARPNESS)
[ "$out" = '[1 EMERALD{}] -> 1 ENCHANTED_BOOK{MENDING=1}
[2 EMERALD{}] -> 1 ENCHANTED_BOOK{SHARPNESS=1}
[1 EMERALD{}] -> 1 ENCHANTED_BOOK{}
[2 EMERALD{}] -> 1 ENCHANTED_BOOK{}' ] && echo '1 passed, 0 failed' || { echo "$out"; echo '0 passed, 1 failed'; exit 1; }
