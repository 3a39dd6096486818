#!/usr/bin/env bash
# Installs (Debian packages) and starts MariaDB, Redis and RabbitMQ on this machine,
# then creates the database and its user. Safe to run again.
set -euo pipefail
DB_NAME=${DB_NAME:-oilcard_batch}
DB_USER=${DB_USER:-batch}
DB_PASSWORD=${DB_PASSWORD:-batch}
export DEBIAN_FRONTEND=noninteractive
apt-get update
apt-get install -y --no-install-recommends mariadb-server redis-server rabbitmq-server

if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mariadbd-safe --user=mysql >/dev/null 2>&1 &)
fi
if ! redis-cli ping >/dev/null 2>&1; then
  redis-server --daemonize yes --dir /var/lib/redis
fi
if ! rabbitmqctl -q status >/dev/null 2>&1; then
  (rabbitmq-server >/tmp/rabbitmq.log 2>&1 &)
fi

for _ in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
mariadb -e "CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
FLUSH PRIVILEGES;"
for _ in $(seq 1 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
for _ in $(seq 1 120); do rabbitmqctl -q await_startup >/dev/null 2>&1 && break; sleep 1; done
echo "services up: mariadb ($DB_NAME), redis, rabbitmq"
