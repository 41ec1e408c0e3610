package com.galviren.caldiet.utils
